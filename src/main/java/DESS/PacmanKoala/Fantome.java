/*
 * Runs each ghost on its own thread in the shared Mobile thread group, stepping its icon every 150
 * ms. While the icon stays inside one cell, deplacer keeps the current direction. When a step
 * would enter a new cell, it picks at random among straight ahead and the two sides that
 * plan.caseLibre accepts; if none is accepted it turns back, and failing that it stops. A static
 * list keeps every ghost in creation order, which getFantome indexes from 1 and unIci scans for
 * collisions with Pacman.
 */
package DESS.PacmanKoala;

import FR.dyade.koala.graphics.Icon;
import FR.dyade.koala.graphics.Layer;

import java.awt.Color;
import java.awt.Point;
import java.util.Vector;

public class Fantome extends Vivant implements Runnable {
	/**
	 * Every constructed ghost is appended here and never removed, so positions in the list follow
	 * creation order.
	 */
	private static Vector vFantome=new Vector();
	/**
	 * Shared counter, incremented once per constructor call, used for the digit in each ghost's
	 * name.
	 */
	private static int numero=1;

	private boolean dvt=false;
	Icon icon;

	public Fantome(Layer _layer,Plan _plan) {
		super(_layer,_plan);
		// The number becomes a single character: for the first ghost (char)(1+48) is '1', giving
		// "Fantome 1".
		nom=new StringBuffer(Configuration.NOM_FANTOME).append((char)(numero+48)).toString();
		numero++;
		System.out.println(new StringBuffer("Creation du fantome").append(nom).toString());
		BannerDepart.setNom(new StringBuffer("Creation du fantome").append(nom).toString());
		vFantome.addElement(this);

		icon = new Icon(Configuration.IMAGE_FANTOME,true);
		// The icon is 90% of a cell so it fits inside one; with a 20-pixel cell, (int)(0.9*20)
		// gives 18.
		tailleX=(int)(0.9*plan.getTailleCaseX());
		tailleY=(int)(0.9*plan.getTailleCaseY());
		layer.add(icon,Configuration.LAYER_FANTOME,null);
		icon.setForeground(Color.red);
		icon.setSize(tailleX,tailleY);
		// The start is cell (9,9) plus a 2-pixel margin, the same spot that init restores.
		icon.setLocation(9*plan.getTailleCaseX()+2,9*plan.getTailleCaseY()+2);
		// The thread joins lesThreads so that Mobile.suspendre and reprendre act on all mobiles
		// together. It is suspended right after start and stays idle until Main calls reprendre.
		maThread=new Thread(lesThreads,this);
		maThread.start();
		maThread.suspend();
	}
	//-------------------------------------------------------------
	public void deplacer()
	{
		Point destination;
		if (dvt) System.out.print(new StringBuffer("dx =").append(dx).append(" dy=").append(dy).append(" ").toString());

		//on cherche si on change de case
		Point posPixel=icon.getLocation();
		Point posPixelActuelle=new Point(posPixel);

		// A cell change is detected by mapping the leading edge before and after adding dx,dy;
		// posPixelActuelle keeps the starting point because posPixel is modified here.
		Point posCase1=posPixelToPosCase(posPixel,dx,dy);
		posPixel.x+=dx;
		posPixel.y+=dy;
		Point posCase2=posPixelToPosCase(posPixel,dx,dy);

		// Direction is reconsidered only when this step would cross into another cell.
		if (!posCase1.equals(posCase2)) {
			//on change de case
			//on recherche le prochain mouvement

			//quels sont les deplacements possibles pour ce fantome
			Point toutDroit,unCote,autreCote;
			// Side options use the base speed. For example, moving down at (0,4) gives straight
			// (0,4) and sides (4,0) and (-4,0).
			if (dx==0)  {
				toutDroit=new Point(0,dy);
				unCote=new Point(dx_base,0);
				autreCote=new Point(-dx_base,0);
			}
			else {
				toutDroit=new Point(dx,0);
				unCote=new Point(0,dy_base);
				autreCote=new Point(0,-dy_base);
			}

			Vector vDestination=new Vector(3);

			for (int i=1;i<4;i++) {
				Point decal=null;
				switch (i){
				case 1:decal=toutDroit; break;
				case 2:decal=unCote; break;
				case 3:decal=autreCote;break;
				}

				// Each candidate is judged by the cell its leading edge would reach after one step
				// from the current position.
				posPixel.x=posPixelActuelle.x+decal.x;
				posPixel.y=posPixelActuelle.y+decal.y;
				Point posCase=posPixelToPosCase(posPixel,decal.x,decal.y);

				if (plan.caseLibre(posCase)) {
					vDestination.addElement(decal);
					if (dvt) System.out.println(new StringBuffer("destination ").append(decal.x).append(",").append(decal.y).append(" valide").toString());
				}
			}


			int numSol;
			//lesquels sont valides
			//si aucun on fait demi-tour
			if (vDestination.size()==0) {
				if (dvt) System.out.print("demi-tour ");
				// No forward or side option is free, so try reversing; if the cell behind is not
				// free either, the step is (0,0).
				posPixel.x=posPixelActuelle.x-dx;
				posPixel.y=posPixelActuelle.y-dy;
				Point posCase=posPixelToPosCase(posPixel,-dx,-dy);
				numSol=-1;
				if (plan.caseLibre(posCase)) {
					destination=new Point(-dx,-dy);
				}
				else {
					if (dvt) System.out.println("fantome bloque");
					destination=new Point(0,0);
				}
			}
			else {
				//on en prend un au hasard
				numSol=(int)(Math.random()*vDestination.size());

				// numSol is drawn uniformly: with 3 options, Math.random()*3 truncates to 0, 1 or
				// 2.
				destination=(Point)vDestination.elementAt(numSol);
			}
			if (dvt) System.out.println(new StringBuffer(" on se deplace de ").append(destination.x).append(",").append(destination.y).append("(").append(numSol).append("/").append(vDestination.size()).append("sols)").toString());
		}
		else {
			destination=new Point(dx,dy);
			if (dvt) System.out.println(new StringBuffer("on est dans la meme case on se deplace de ").append(destination.x).append(",").append(destination.y).toString());
		}

		// The chosen step is applied and also becomes the current direction for the next call.
		posPixelActuelle.x+=destination.x;
		posPixelActuelle.y+=destination.y;
		dx=destination.x;
		dy=destination.y;

		//on deplace l'icone
		icon.setLocation(posPixelActuelle);
	}
	//-------------------------------------------------------------
	public void dessineToi() {
		icon.repaint();
	}
	//-------------------------------------------------------------
	public boolean estVivant() {
		return true;
	}
	//-------------------------------------------------------------
	public static Fantome getFantome(int i) {
		// The index is 1-based, like the digit in the ghost names. An index out of range is logged
		// and null is returned.
		Fantome leFantome=null;
		try {
			leFantome=(Fantome)vFantome.elementAt(i-1);
		}
		catch (ArrayIndexOutOfBoundsException ex) {
			System.out.println(new StringBuffer("demande de poursuite hors vecteur(").append(i).append("/").append(vFantome.size()).append(")").toString());
		}
		return leFantome;
	}
	//-------------------------------------------------------------
	public Point getLocation() {
		return icon.getLocation();
	}
	//-------------------------------------------------------------
	public void init() {
		// Only the icon position is reset; the current direction is kept.
		icon.setLocation(9*plan.getTailleCaseX()+2,9*plan.getTailleCaseY()+2);
	}
	//-------------------------------------------------------------
	public void run() {
	// Loops until any exception, including interruption during sleep, which ends the thread
	// quietly.
	try {
	while (true) {
		   deplacer();
			//et on rafraichi l'image de la bestiole
		   icon.repaint();
		   Thread.sleep(150);
		   }
	 }
	 catch(Exception e)	{return;}
	}
	//-------------------------------------------------------------
	public static boolean unIci(Point pos) {
		// Returns true if any ghost's cell, computed with that ghost's own direction, equals pos;
		// Pacman calls this after each step.
		Point posCase;
		for (int i=0;i<vFantome.size();i++) {
			Fantome leFantome=(Fantome)vFantome.elementAt(i);
			posCase=leFantome.posPixelToPosCase(leFantome.getLocation(),leFantome.dx,leFantome.dy);
			if (posCase.equals(pos)) return true;
		}
	return false;
	}
}

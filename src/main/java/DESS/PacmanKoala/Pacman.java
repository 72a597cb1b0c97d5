/*
 * Moves the player's icon one step per recognised arrow key, on the AWT event thread; its own
 * thread only sleeps. Entering a new cell happens only if plan.caseLibre accepts it, and any bonus
 * returned by plan.prendreBonus then changes score and lives. After each step, a ghost in the same
 * cell costs one life, shown on the labels. Main's monitor ends the game once estVivant turns
 * false.
 */
package DESS.PacmanKoala;

import FR.dyade.koala.graphics.Icon;
import FR.dyade.koala.graphics.Layer;

import java.awt.Color;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.KeyEvent;

public class Pacman extends Vivant {
	private boolean dvt=false;
	/**
	 * Lives start at VIE_PACMAN and init resets them there; score accumulates the score of each
	 * bonus taken.
	 */
	private int score=0,vie=Configuration.VIE_PACMAN;
	private Label lScore,lVie;
	private Main main;
	
	Icon icon;

	public Pacman(Layer _layer,Plan _plan,Label _lScore,Label _lVie,Main _main) {
		super(_layer,_plan);
		lScore=_lScore;
		lVie=_lVie;
		main=_main;
		nom=Configuration.NOM_PACMAN;
		System.out.println("Creation du pacman");
		BannerDepart.setNom("Creation du pacman");

		icon=new Icon(Configuration.IMAGE_PACMAN,true);
		tailleX=(int)(0.9*plan.getTailleCaseX());
		tailleY=(int)(0.9*plan.getTailleCaseY());

		layer.add(icon,Configuration.LAYER_PACMAN,null);
		icon.setForeground(Color.red);
		icon.setSize(tailleX,tailleY);
		// At creation Pacman starts at cell (2,3) with no margin; init later places it at (9,9)
		// plus 2, like the ghosts.
		icon.setLocation(2*plan.getTailleCaseX(),3*plan.getTailleCaseY());
				// The thread joins the mobile group so that Mobile.suspendre and reprendre include
				// it; its run only sleeps.
				maThread=new Thread(lesThreads,this);
		maThread.start();
		maThread.suspend();
	}
	//-------------------------------------------------------------
	public void actionClavier(KeyEvent e) {
		// Keys other than the four arrows leave the direction and position unchanged and are only
		// logged.
		boolean aDeplacer=true;

		if (estVivant()) {
			switch(e.getKeyCode()) {
				case KeyEvent.VK_LEFT: dx=-dx_base;dy=0; break;
				case KeyEvent.VK_RIGHT:dx=dx_base;dy=0;break;
				case KeyEvent.VK_UP: dx=0;dy=-dy_base; break;
				case KeyEvent.VK_DOWN:dx=0;dy=dy_base;break;
				default:
					System.out.println(new StringBuffer("Pacman:touche ignoree(").append(e.getKeyCode()).append(")").toString());
					aDeplacer=false;
			}
		}

		if (aDeplacer) deplacer();
	}
	//-------------------------------------------------------------
	public void deplacer() {
		Point destination;
	    if (dvt) System.out.print(new StringBuffer("dx =").append(dx).append(" dy=").append(dy).append(" ").toString());

	    //on cherche si on change de case
		Point posPixel=icon.getLocation();
		Point posPixelActuelle=new Point(posPixel);
		Point posCase1=posPixelToPosCase(posPixel,dx,dy);
		posPixel.x+=dx;
		posPixel.y+=dy;
		Point posCase2=posPixelToPosCase(posPixel,dx,dy);

		// Inside one cell the step is taken without checks; walls are tested only when the leading
		// edge would enter another cell.
		if (posCase1.equals(posCase2)) {
			destination=new Point(dx,dy);
			if (dvt) System.out.println(new StringBuffer("on est dans la meme case(").append(dx).append(".").append(dy).toString());
		}
		else {
			posPixel.x=posPixelActuelle.x+dx;
			posPixel.y=posPixelActuelle.y+dy;
			Point posCase=posPixelToPosCase(posPixel,dx,dy);

			// If the next cell is not free, the step and the direction both become (0,0) until the
			// next key sets a new direction.
			if (plan.caseLibre(posCase)) {
				destination=new Point(dx,dy);
				//on regarde ce qu'il y a dans la case
				Bonus bonus=plan.prendreBonus(posCase);
				// Because score equals the bonus number, BONUS_VIE, for example, adds 1 life and
				// -1 to the score.
				if (bonus.score!=0){
					score+=bonus.score;
					flasherScore();
				}
				if (bonus.vie!=0) {
					vie+=bonus.vie;
					flasherVie();
				}
			}
			else destination=new Point(0,0);
			if (dvt) System.out.println(new StringBuffer(" on se deplace de ").append(destination.x).append(",").append(destination.y).toString());
		}

		posPixelActuelle.x+=destination.x;
		posPixelActuelle.y+=destination.y;
		dx=destination.x;
		dy=destination.y;

		// The collision check uses the cell of the new position, so every step that ends in a
		// ghost's cell costs one more life.
		Point posCase=posPixelToPosCase(posPixelActuelle,dx,dy);
		if (Fantome.unIci(posCase)) {
			System.out.println("Pacman: Collision");
			vie--;
			flasherVie();
		}

		//on deplace l'icone
		icon.setLocation(posPixelActuelle);
	}
	//-------------------------------------------------------------
	public void dessineToi() {
		icon.repaint();
	}
	//-------------------------------------------------------------
	public boolean estVivant() {
		// Alive while at least one life remains; Main polls this every 100 ms.
		if (vie>=1) return true;
		else return false;
	}
	//-------------------------------------------------------------
	private void flasherScore() {
		lScore.setText(new StringBuffer("Score: ").append(score).toString());
	}
	//-------------------------------------------------------------
	private void flasherVie() {
		lVie.setText(new StringBuffer("Vie: ").append(vie).toString());
	}
	//-------------------------------------------------------------
	public Point getLocation() {
		return icon.getLocation();
	}
	//-------------------------------------------------------------
	public void init() {
		// Resets position, score and lives and refreshes both labels; Main calls this for each new
		// game.
		icon.setLocation(9*plan.getTailleCaseX()+2,9*plan.getTailleCaseY()+2);
		score=0;
		vie=Configuration.VIE_PACMAN;
		flasherScore();
		flasherVie();
	}
	//-------------------------------------------------------------
	public void run() {
		try {
			while (true) {
				Thread.sleep(100);
			}
	 	}
	 	catch(Exception e)	{return;}
	}

}

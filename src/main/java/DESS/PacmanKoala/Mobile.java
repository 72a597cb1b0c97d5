/*
 * Base for objects that move dx,dy pixels per step on a thread in the shared lesThreads group,
 * which the static suspendre and reprendre pause and resume together. posPixelToPosCase converts
 * an icon's top-left pixel into the grid cell its leading edge occupies.
 */
package DESS.PacmanKoala;

import FR.dyade.koala.graphics.Layer;

import java.awt.Point;

public abstract class Mobile extends ObjetGraphique implements Runnable {

    protected static ThreadGroup lesThreads=new ThreadGroup("Les Mobiles");
    protected Thread maThread;
    //déplacement de base
    protected int dx_base=4;
    protected int dy_base=4;
    //ainsi que le deplacement courant
    protected int dx,dy;

    public Mobile(Layer _layer,Plan _plan)
	{
		super(_layer,_plan);
	   // The first direction is random: downward or rightward at base speed, with roughly equal
	   // odds.
	   if (Math.random() > 0.5) {
		  dx=0;
		  dy=dy_base;
	   }
	   else {
		  dx=dx_base;
		  dy=0;
	   }
	}
	abstract public void deplacer();
	//transforme la position du pixel en position de la case
	public Point posPixelToPosCase(Point posPixel,int dx,int dy) {
		int x;
		// Moving right, the right edge decides the cell: x=20, width 18 and cell width 20 give
		// (20+17)/20 = 1. With no motion on an axis, the centre decides.
		if (dx>0) x=posPixel.x+tailleX-1;
		else if (dx<0) x=posPixel.x;
		else x=posPixel.x+tailleX/2;
		x/=plan.getTailleCaseX();

		int y;
	    if (dy>0) y=posPixel.y+tailleY-1;
		else if (dy<0) y=posPixel.y;
		else y=posPixel.y+tailleY/2;
		y/=plan.getTailleCaseY();

		return new Point(x,y);
	}
	//-------------------------------------------------------------
	public static void reprendre() {
		lesThreads.resume();
	}
	//-------------------------------------------------------------
	public static void suspendre() {
		lesThreads.suspend();
	}
	//-------------------------------------------------------------
	abstract public void run();
}

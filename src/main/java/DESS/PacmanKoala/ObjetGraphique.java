/*
 * Common base for drawable game objects: it holds the layer drawn on, the plan that gives cell
 * sizes, a name and a pixel size, and leaves drawing and location to subclasses.
 */
package DESS.PacmanKoala;

import FR.dyade.koala.graphics.Layer;

import java.awt.Point;

public abstract class ObjetGraphique {

	protected Layer layer;
	protected Plan plan;
	protected String nom;
	protected int tailleX,tailleY;
	
	public ObjetGraphique(Layer _layer,Plan _plan) {
		layer=_layer;
		plan=_plan;
	}
	
	//-------------------------------------------------------------
	abstract public void dessineToi();
	//-------------------------------------------------------------
	abstract public Point getLocation();
	//-------------------------------------------------------------
	public String getNom() {
		return nom;
	}
}

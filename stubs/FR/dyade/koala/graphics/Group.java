// Stand-in for the FR.dyade.koala.graphics library, which no registry serves: only what the game calls.
package FR.dyade.koala.graphics;

import java.awt.Component;
import java.awt.Container;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Conteneur d'icones rangees par couches d'empilement nommees.
 */
public class Group extends Container {
	private Hashtable ordres=new Hashtable();

	public void addStackingOrderLayer(String nom,int ordre) {
		ordres.put(nom,Integer.valueOf(ordre));
	}
	public void add(Component composant,String couche,Object contrainte) {
		add(composant,couche);
	}
	// la contrainte est le nom de la couche : l'icone en prend l'ordre d'empilement
	protected void addImpl(Component composant,Object contrainte,int index) {
		Object ordre=contrainte==null?null:ordres.get(contrainte);
		if (ordre!=null && composant instanceof Icon) ((Icon)composant).ordre=((Integer)ordre).intValue();
		super.addImpl(composant,contrainte,index);
	}
	// un groupe n'a pas de taille : il passe la demande a son parent sans la couper
	public void repaint(long tm,int x,int y,int largeur,int hauteur) {
		Container parent=getParent();
		if (parent!=null) parent.repaint(tm,x,y,largeur,hauteur);
	}
	// toutes les icones de ce groupe et de ses sous-groupes
	void icones(Vector v) {
		Component[] composants=getComponents();
		for (int i=0;i<composants.length;i++) {
			if (composants[i] instanceof Group) ((Group)composants[i]).icones(v);
			else if (composants[i] instanceof Icon) v.addElement(composants[i]);
		}
	}
}

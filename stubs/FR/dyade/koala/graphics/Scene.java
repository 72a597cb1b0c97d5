// Stand-in for the FR.dyade.koala.graphics library, which no registry serves: only what the game calls.
package FR.dyade.koala.graphics;

import java.awt.Dimension;
import java.util.Vector;

/**
 * Modele montre par les View : ses calques et l'icone de fond. Elle ne prend pas de place la ou
 * elle est posee; ce sont ses vues qui la dessinent.
 */
public class Scene extends Group {
	private Vector vVue=new Vector();

	public Scene() {
		// le fond passe sous tout le reste
		addStackingOrderLayer("kg-background-private",Integer.MAX_VALUE);
	}
	public Dimension getPreferredSize() {
		return new Dimension(0,0);
	}
	void ajouterVue(View vue) {
		vVue.addElement(vue);
	}
	void retirerVue(View vue) {
		vVue.removeElement(vue);
	}
	// une icone deplacee ou redessinee l'est dans toutes les vues ouvertes
	public void repaint(long tm,int x,int y,int largeur,int hauteur) {
		Object[] vues=vVue.toArray();
		for (int i=0;i<vues.length;i++) ((View)vues[i]).repaint();
	}
}

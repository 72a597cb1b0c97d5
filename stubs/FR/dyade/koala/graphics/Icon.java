// Stand-in for the FR.dyade.koala.graphics library, which no registry serves: only what the game calls.
package FR.dyade.koala.graphics;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Icone montrant une image GIF du class path, etiree a ses bornes.
 */
public class Icon extends Component {
	private Image image;
	int ordre; // ordre d'empilement de sa couche

	public Icon(Image _image) {
		image=_image;
	}
	public Icon(String nom,boolean selectionnable) {
		// ImageIcon attend que l'image soit chargee
		this(new ImageIcon(Icon.class.getResource(nom)).getImage());
	}
	public Icon(String nom,int x,int y,int largeur,int hauteur,boolean selectionnable) {
		this(nom,selectionnable);
		setBounds(x,y,largeur,hauteur);
	}
	public void paint(Graphics g) {
		g.drawImage(image,0,0,getWidth(),getHeight(),this);
	}
}

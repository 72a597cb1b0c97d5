// Stand-in for the FR.dyade.koala.graphics library, which no registry serves: only what the game calls.
package FR.dyade.koala.graphics;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

/**
 * Vue dessinant sa Scene, decalee de sa translation. La souris qui y entre est passee a la scene.
 */
public class View extends Component {
	private Scene scene;
	private int tx,ty;

	public View(Scene _scene) {
		scene=_scene;
		scene.ajouterVue(this);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}
	public void setTranslation(int x,int y) {
		tx=x;
		ty=y;
	}
	public void setTranslation(Point p) {
		setTranslation(p.x,p.y);
	}
	public void close() {
		scene.retirerVue(this);
	}
	// le panel qui tient la vue se dessine d'abord dans une image
	public Panel doubleBufferize() {
		Panel panel=new Panel(new BorderLayout()) {
			private Image tampon;
			public void update(Graphics g) {
				paint(g);
			}
			public void paint(Graphics g) {
				if (tampon==null || tampon.getWidth(null)!=getWidth() || tampon.getHeight(null)!=getHeight())
					tampon=createImage(Math.max(getWidth(),1),Math.max(getHeight(),1));
				Graphics gt=tampon.getGraphics();
				gt.setColor(getBackground());
				gt.fillRect(0,0,getWidth(),getHeight());
				super.paint(gt);
				gt.dispose();
				g.drawImage(tampon,0,0,null);
			}
		};
		panel.add("Center",this);
		return panel;
	}
	// les icones du plus grand ordre d'empilement au plus petit, qui passe par-dessus
	public void paint(Graphics g) {
		Vector v=new Vector();
		scene.icones(v);
		Icon[] icones=new Icon[v.size()];
		v.copyInto(icones);
		Arrays.sort(icones,new Comparator() {
			public int compare(Object a,Object b) {
				return Integer.compare(((Icon)b).ordre,((Icon)a).ordre);
			}
		});
		for (int i=0;i<icones.length;i++) {
			Graphics gi=g.create(icones[i].getX()+tx,icones[i].getY()+ty,icones[i].getWidth(),icones[i].getHeight());
			icones[i].paint(gi);
			gi.dispose();
		}
	}
	protected void processMouseEvent(MouseEvent e) {
		scene.dispatchEvent(new MouseEvent(scene,e.getID(),e.getWhen(),e.getModifiers(),e.getX(),e.getY(),e.getClickCount(),e.isPopupTrigger()));
		super.processMouseEvent(e);
	}
}

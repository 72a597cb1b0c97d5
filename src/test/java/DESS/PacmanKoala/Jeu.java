/*
 * Base class for the game tests: a @BeforeClass method starts the game through Main.init, finds
 * the showing "Pacman" frame and takes the scene, plan and cell size from it into static fields
 * that every test of the subclass shares. The helpers reach widgets by position (BorderLayout
 * zones, scene layers, status labels) and act as a player would. They call key listeners and menu
 * action listeners directly, or capture System.out. lancer must run before any helper, since all
 * of them read those fields.
 */
package DESS.PacmanKoala;

import FR.dyade.koala.graphics.Scene;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;

/**
 * Builds the game once per test class, as Main.main does (each class runs in its own JVM, since
 * Fantome and Mobile keep static state), and reaches it as a player does.
 */
public abstract class Jeu {
	static Main main;
	static Frame frame;
	static Scene scene;
	/**
	 * The plan is taken from ghost 1, so at least one ghost must exist once init returns.
	 */
	static Plan plan;
	/**
	 * Cell width and height in pixels; tests multiply cell coordinates by these to get pixel
	 * positions.
	 */
	static int tx,ty;

	@BeforeClass
	public static void lancer() {
		main=new Main();
		main.init();
		frame=fenetre("Pacman");
		// The scene sits in the NORTH zone of the frame's BorderLayout; the cast fails if
		// something else is there.
		scene=(Scene)zone(frame,BorderLayout.NORTH);
		plan=Fantome.getFantome(1).plan;
		tx=plan.getTailleCaseX();
		ty=plan.getTailleCaseY();
	}
	static Frame fenetre(String titre) {
		// Returns the first showing frame whose title matches exactly, or null if none does.
		for (Frame f : Frame.getFrames()) if (f.isShowing() && f.getTitle().equals(titre)) return f;
		return null;
	}
	static Component zone(Container c,String place) {
		// Requires the container to use a BorderLayout, otherwise the cast throws
		// ClassCastException.
		return ((BorderLayout)c.getLayout()).getLayoutComponent(place);
	}
	// 1 pacman, 2 fantomes, 3 pastilles, 4 murs
	static Container calque(int i) {
		return (Container)scene.getComponent(i);
	}
	static Component pacman() {
		// The pacman is the first icon of layer 1.
		return calque(1).getComponent(0);
	}
	// 0 "Score: n", 1 "Vie: n"
	static String bas(int i) {
		return ((Label)((Container)zone(frame,BorderLayout.SOUTH)).getComponent(i)).getText();
	}
	static void touche(int code) {
		// Builds a KEY_PRESSED event with zero time and modifiers and calls each listener on the
		// test thread, bypassing the AWT event queue, so its effect can be checked as soon as this
		// returns.
		KeyEvent e=new KeyEvent(scene,KeyEvent.KEY_PRESSED,0,0,code,KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : scene.getKeyListeners()) l.keyPressed(e);
	}
	static void actionner(Object source,String commande,ActionListener[] ls) {
		// Each listener gets its own new event.
		for (ActionListener l : ls) l.actionPerformed(new ActionEvent(source,ActionEvent.ACTION_PERFORMED,commande));
	}
	static void menu(String label) {
		MenuBar barre=frame.getMenuBar();
		for (int i=0;i<barre.getMenuCount();i++) {
			Menu m=barre.getMenu(i);
			for (int j=0;j<m.getItemCount();j++) {
				MenuItem item=m.getItem(j);
				// Every item carrying the label fires, in any menu, not only the first one found.
				if (item.getLabel().equals(label)) actionner(item,label,item.getActionListeners());
			}
		}
	}
	// ce que r ecrit sur System.out
	static String journal(Runnable r) {
		PrintStream ancien=System.out;
		ByteArrayOutputStream sortie=new ByteArrayOutputStream();
		// Auto-flush is on so every println reaches the buffer at once.
		System.setOut(new PrintStream(sortie,true));
		try {
			r.run();
		}
		finally {
			// Restored in finally so a throwing runnable does not leave System.out redirected.
			System.setOut(ancien);
		}
		return sortie.toString();
	}
}

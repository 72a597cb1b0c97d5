/*
 * Works the menus through Jeu.menu and checks what they do. "Nouvelle partie" must rebuild the
 * maze and reset score, lives and positions, and "Quitter" must request exit status 0, caught by a
 * security manager. A pursuit window for ghost 2 must centre on it, follow its scroll bar and end
 * its thread when closed. A pursuit of a missing ghost must only log, and "A propos" must open a
 * window that its Ok button closes.
 */
package DESS.PacmanKoala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.security.Permission;

import org.junit.Test;

public class MenuTest extends Jeu {
	@Test
	public void nouvellePartieRemetToutAuDepart() {
		touche(KeyEvent.VK_RIGHT);
		// Keeps one wall icon of the current maze; after the new game it must have no parent,
		// which shows the maze was rebuilt.
		Component mur=calque(4).getComponent(0);
		menu("Nouvelle partie");
		assertNull(mur.getParent());
		assertEquals(21*15,calque(3).getComponentCount()+calque(4).getComponentCount());
		assertEquals("Score: 0",bas(0));
		assertEquals("Vie: 3",bas(1));
		// The start point is cell (9,9) plus a 2-pixel inset.
		assertEquals(new Point(9*tx+2,9*ty+2),pacman().getLocation());
		// les fantomes repartent aussitot : un pas au plus
		assertTrue(Fantome.getFantome(1).getLocation().distance(9*tx+2,9*ty+2)<=4);
		assertTrue(Fantome.getFantome(2).getLocation().distance(9*tx+2,9*ty+2)<=4);
	}
	@Test
	public void quitterDemandeLaFinDuProgramme() {
		// Allows every permission but turns System.exit into an exception carrying the status, so
		// the JVM keeps running.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {}
			public void checkExit(int statut) {
				throw new SecurityException("exit "+statut);
			}
		});
		try {
			menu("Quitter");
			// Reaching this line means the menu did not call System.exit.
			fail();
		}
		catch (SecurityException e) {
			assertEquals("exit 0",e.getMessage());
		}
		finally {
			// Removed in finally so later tests run without the manager.
			System.setSecurityManager(null);
		}
	}
	@Test
	public void laPoursuiteSuitSonFantomeJusquALaFermeture() throws Exception {
		// Pausing the ghosts keeps ghost 2 still while its view is checked.
		Mobile.suspendre();
		menu("Fantome 2");
		Frame fenetre=fenetre("Poursuites de Fantome 2");
		// The newest entry of Poursuite.vVue is the pursuit just opened.
		Poursuite poursuite=(Poursuite)Poursuite.vVue.lastElement();
		// la barre regle l'attente entre deux recentrages
		assertEquals(1500,poursuite.sb.getValue());
		for (AdjustmentListener l : poursuite.sb.getAdjustmentListeners())
			l.adjustmentValueChanged(new AdjustmentEvent(poursuite.sb,AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,AdjustmentEvent.TRACK,100));
		assertEquals(100,poursuite.attente);
		// apres la premiere attente, le fantome suivi est dessine au centre de la vue
		Thread.sleep(1700);
		Component vue=(Component)poursuite.vue;
		BufferedImage image=new BufferedImage(vue.getWidth(),vue.getHeight(),BufferedImage.TYPE_INT_RGB);
		vue.paint(image.getGraphics());
		// Expects red half a cell past the centre of the view.
		assertEquals(Color.red.getRGB(),image.getRGB(vue.getWidth()/2+tx/2,vue.getHeight()/2+ty/2));
		Mobile.reprendre();
		Button fermer=(Button)zone(fenetre,"South");
		actionner(fermer,fermer.getLabel(),fermer.getActionListeners());
		// Waits at most 1 s for the pursuit thread to end after Close.
		poursuite.maThread.join(1000);
		assertFalse(poursuite.maThread.isAlive());
		assertFalse(fenetre.isDisplayable());
		assertFalse(Poursuite.vVue.contains(poursuite));
	}
	@Test
	public void unePoursuiteSansFantomeNOuvreRien() {
		int vues=Poursuite.vVue.size();
		// The command is sent straight to main.actionPerformed, and the test expects both log
		// lines and no new pursuit view.
		String log=journal(() -> main.actionPerformed(new java.awt.event.ActionEvent(frame,0,"Fantome 3")));
		assertTrue(log.contains("demande de poursuite hors vecteur(3/2)"));
		assertTrue(log.contains("Fantome 3 ne correspond pas a un Mobile"));
		assertEquals(vues,Poursuite.vVue.size());
	}
	@Test
	public void aProposSOuvreEtOkLeFerme() {
		menu("A propos");
		Frame fenetre=fenetre("A propos");
		// The window's button sits in its BorderLayout SOUTH zone.
		Button ok=(Button)zone(fenetre,"South");
		assertEquals("Ok",ok.getLabel());
		actionner(ok,ok.getLabel(),ok.getActionListeners());
		assertFalse(fenetre.isDisplayable());
	}
}

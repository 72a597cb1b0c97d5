/*
 * Checks the game as Jeu.lancer leaves it: the start banner is closed, the menu bar and status
 * labels are set, each scene layer holds the right number of icons, and the centre view paints the
 * pacman. It then walks the 21 by 15 grid to check the maze's fixed walls and free cells. It lets
 * both ghosts run for about 1.5 seconds while checking that their icons stay inside free cells,
 * and it probes posPixelToPosCase on hand-built positions. Every test shares the one game built by
 * Jeu, so the ghosts keep moving between tests.
 */
package DESS.PacmanKoala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.MenuBar;
import java.awt.Point;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class DemarrageTest extends Jeu {
	@Test
	public void leJeuSAfficheAuLancement() {
		assertFalse(BannerDepart.frame.isDisplayable());
		assertEquals("Pacman par Alice et Bob",BannerDepart.frame.getTitle());
		assertTrue(frame.isShowing());
		MenuBar barre=frame.getMenuBar();
		assertEquals("Fichier",barre.getMenu(0).getLabel());
		assertEquals("Poursuite",barre.getMenu(1).getLabel());
		assertEquals("Aide",barre.getMenu(2).getLabel());
		assertEquals("Score: 0",bas(0));
		assertEquals("Vie: 3",bas(1));
		assertEquals(1,calque(1).getComponentCount());
		assertEquals(2,calque(2).getComponentCount());
		// Each of the 21*15 = 315 cells holds either a pellet (layer 3) or a wall (layer 4), so
		// the two counts must add up to 315.
		assertEquals(21*15,calque(3).getComponentCount()+calque(4).getComponentCount());
		// la vue du centre dessine le pacman par-dessus sa case
		Component vue=((Container)zone(frame,BorderLayout.CENTER)).getComponent(0);
		BufferedImage image=new BufferedImage(vue.getWidth(),vue.getHeight(),BufferedImage.TYPE_INT_RGB);
		vue.paint(image.getGraphics());
		Point p=pacman().getLocation();
		// Samples the pixel half a cell right of and below the pacman's top-left corner, inside
		// its icon, and expects yellow there.
		assertEquals(Color.yellow.getRGB(),image.getRGB(p.x+tx/2,p.y+ty/2));
	}
	@Test
	public void leLabyrintheAleatoireGardeSesMursEtRemplitSesCasesLibres() {
		int libres=0;
		for (int x=0;x<21;x++)
			for (int y=0;y<15;y++) {
				boolean libre=plan.caseLibre(new Point(x,y));
				// Border cells and cells with both coordinates even are always walls, and cells
				// with both coordinates odd are always free; other cells may be either.
				if (x==0 || y==0 || x==20 || y==14 || (x%2==0 && y%2==0)) assertFalse(libre);
				if (x%2==1 && y%2==1) assertTrue(libre);
				if (libre) libres++;
			}
		// 70 cases libres au depart et 78 murs casses
		assertEquals(70+78,libres);
		// At the start each free cell holds one pellet, so the pellet layer has as many icons as
		// there are free cells.
		assertEquals(libres,calque(3).getComponentCount());
		// Coordinates just outside 0..20 and 0..14 must count as blocked rather than fail.
		assertFalse(plan.caseLibre(new Point(-1,1)));
		assertFalse(plan.caseLibre(new Point(21,1)));
		assertFalse(plan.caseLibre(new Point(1,-1)));
		assertFalse(plan.caseLibre(new Point(1,15)));
	}
	@Test
	public void lesFantomesSePromenentSansTraverserDeMur() throws Exception {
		Fantome f1=Fantome.getFantome(1),f2=Fantome.getFantome(2);
		Point depart1=f1.getLocation(),depart2=f2.getLocation();
		// 30 rounds of 50 ms give the ghosts about 1.5 s of movement.
		for (int i=0;i<30;i++) {
			Thread.sleep(50);
			for (Fantome f : new Fantome[] {f1,f2}) {
				// un pas de 4 pixels pres, chaque coin de l'icone reste dans une case libre
				Point p=f.getLocation();
				// Each corner is taken 3 pixels inside the icon, at p+3 and p+size-4, so an
				// overlap of up to 3 pixels into a wall cell passes but a full 4-pixel step does
				// not.
				for (int cx=0;cx<2;cx++)
					for (int cy=0;cy<2;cy++)
						assertTrue(plan.caseLibre(new Point((p.x+3+cx*(f.tailleX-7))/tx,(p.y+3+cy*(f.tailleY-7))/ty)));
			}
		}
		// Both ghosts must have left their start point, which proves their movement threads run.
		assertFalse(depart1.equals(f1.getLocation()));
		assertFalse(depart2.equals(f2.getLocation()));
	}
	@Test
	public void laCaseDUnMobileSeMesureParSonBordAvant() {
		Fantome f=Fantome.getFantome(1);
		// l'icone touche le bord des cases 3 sans y entrer
		Point p=new Point(3*tx-f.tailleX,3*ty-f.tailleY);
		// With p.x = 3*tx - tailleX the right edge lies exactly on the boundary of column 3, so
		// moving right (+4) still gives cell 2.
		assertEquals(new Point(2,2),f.posPixelToPosCase(p,4,4));
		// a cheval sur les cases 2 et 3
		p=new Point(3*tx-4,3*ty-4);
		// At 3*tx-4 the icon straddles cells 2 and 3: the leading edge gives 3 moving right or
		// down and 2 moving left or up, and the test expects 3 with no direction.
		assertEquals(new Point(3,3),f.posPixelToPosCase(p,4,4));
		assertEquals(new Point(2,2),f.posPixelToPosCase(p,-4,-4));
		assertEquals(new Point(3,3),f.posPixelToPosCase(p,0,0));
	}
}

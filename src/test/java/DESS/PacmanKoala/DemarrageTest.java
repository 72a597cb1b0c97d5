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
		assertEquals(21*15,calque(3).getComponentCount()+calque(4).getComponentCount());
		// la vue du centre dessine le pacman par-dessus sa case
		Component vue=((Container)zone(frame,BorderLayout.CENTER)).getComponent(0);
		BufferedImage image=new BufferedImage(vue.getWidth(),vue.getHeight(),BufferedImage.TYPE_INT_RGB);
		vue.paint(image.getGraphics());
		Point p=pacman().getLocation();
		assertEquals(Color.yellow.getRGB(),image.getRGB(p.x+tx/2,p.y+ty/2));
	}
}

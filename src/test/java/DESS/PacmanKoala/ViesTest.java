package DESS.PacmanKoala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.event.KeyEvent;

import org.junit.Test;

public class ViesTest extends Jeu {
	@Test
	public void chaquePasChezUnFantomeCouteUneVieEtLaDerniereRelanceLaPartie() throws Exception {
		Mobile.suspendre();
		// le fantome 1 dans la case (3,3), a droite du pacman qui part de (2,3)
		Fantome.getFantome(1).icon.setLocation(3*tx+2,3*ty+2);
		Component mur=calque(4).getComponent(0);
		touche(KeyEvent.VK_RIGHT);
		assertEquals("Vie: 2",bas(1));
		touche(KeyEvent.VK_RIGHT);
		assertEquals("Vie: 1",bas(1));
		touche(KeyEvent.VK_RIGHT);
		// Main.run voit le pacman mort et commence une autre partie
		for (int i=0;i<50 && !bas(1).equals("Vie: 3");i++) Thread.sleep(100);
		assertEquals("Vie: 3",bas(1));
		assertEquals("Score: 0",bas(0));
		assertEquals("Une autre partie commence",BannerDepart.label.getText());
		assertNull(mur.getParent());
	}
}

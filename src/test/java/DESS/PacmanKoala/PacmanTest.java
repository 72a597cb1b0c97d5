/*
 * Moves the pacman with simulated arrow keys while the ghosts are paused, from a fixed cell set
 * again before each test. It checks the step size, blocking by walls, keys that are ignored,
 * eating a pellet, and the values of Bonus.
 */
package DESS.PacmanKoala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.KeyEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PacmanTest extends Jeu {
	@BeforeClass
	public static void arreterLesFantomes() {
		// Pausing the ghosts for the whole class keeps them from reaching the pacman and costing
		// lives.
		Mobile.suspendre();
	}
	// le pacman a sa place de depart, dans la case (2,3) : (1,3) et (3,3) sont libres, (2,2) est un pilier
	@Before
	public void auDepart() {
		// Top-left corner of cell (2,3), with no inset.
		pacman().setLocation(2*tx,3*ty);
	}
	@Test
	public void uneFlecheFaitUnPasDe4Pixels() {
		touche(KeyEvent.VK_LEFT);
		// One key press moves 4 pixels.
		assertEquals(new Point(2*tx-4,3*ty),pacman().getLocation());
	}
	@Test
	public void unMurArreteLePacman() {
		touche(KeyEvent.VK_UP);
		// The pillar at (2,2) blocks the move up, so the position does not change.
		assertEquals(new Point(2*tx,3*ty),pacman().getLocation());
	}
	@Test
	public void uneToucheQuiNEstPasUneFlecheEstIgnoree() {
		// The letter A, key code 65, is only logged.
		assertEquals("Pacman:touche ignoree(65)",journal(() -> touche(KeyEvent.VK_A)).trim());
		assertEquals(new Point(2*tx,3*ty),pacman().getLocation());
	}
	@Test
	public void entrerDansUneCaseMangeSaPastille() {
		Component pastille=null;
		// Finds the pellet whose icon sits at the top-left of cell (3,3).
		for (Component c : calque(3).getComponents()) if (c.getLocation().equals(new Point(3*tx,3*ty))) pastille=c;
		int score=Integer.parseInt(bas(0).substring("Score: ".length()));
		touche(KeyEvent.VK_RIGHT);
		// A single 4-pixel step right already puts the leading edge in cell 3, so the pellet is
		// removed.
		assertNull(pastille.getParent());
		assertEquals("Score: "+(score+10),bas(0));
	}
	@Test
	public void uneCaseDejaPriseNeDonneRien() {
		// Cell (5,5) has both coordinates odd, so it is always free; its first take gives 10
		// points and the second gives an empty Bonus.
		assertEquals(10,plan.prendreBonus(new Point(5,5)).score);
		Bonus rien=plan.prendreBonus(new Point(5,5));
		assertEquals(0,rien.score);
		assertEquals(0,rien.vie);
	}
	@Test
	public void leBonusVieDonneUneVie() {
		Bonus bonus=new Bonus(Bonus.BONUS_VIE);
		assertEquals(1,bonus.vie);
		// The life bonus carries -1 as its score.
		assertEquals(-1,bonus.score);
	}
}

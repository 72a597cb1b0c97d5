/*
 * Describes what a pickup gives. The no-argument constructor gives nothing; otherwise score equals
 * the argument, and vie is 1 only for BONUS_VIE.
 */
package DESS.PacmanKoala;

public class Bonus {

	final static int BONUS_VIE=-1;
	final static int BONUS_VITESSE=-2;
	int score=0;
	int vie=0;

	public Bonus() {
		//constructeur vide : aucun bonus
	}
	public Bonus(int numBonus)
	{
	  	switch (numBonus)
		{
		    case BONUS_VIE :
			  	vie=1;
			  	break;
		    case BONUS_VITESSE:
		   	    break;
		}
		score=numBonus;
	}
}

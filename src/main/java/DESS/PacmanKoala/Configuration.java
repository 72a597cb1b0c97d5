/*
 * Gathers shared constants: the menu labels Main also uses as action commands, starting lives,
 * image resources, layer names with their stacking values, maze characters and the frame size.
 */
package DESS.PacmanKoala;

public class Configuration {

	//contantes
	final static String LABEL_MENU1="Fichier";
	final static String LABEL_QUITTER="Quitter";
	final static String LABEL_COMMENCER_PARTIE="Nouvelle partie";
	final static String LABEL_APROPOS_QUITTER="Ok";
	final static String LABEL_APROPOS="A propos";
	final static String LABEL_MENU_POURSUITE="Poursuite";
	/**
	 * The trailing space matters: Main builds each chase menu item as this text plus a digit, and
	 * recognises chase commands by this prefix.
	 */
	final static String LABEL_POURSUITE_FANTOME="Fantome ";
	final static String LABEL_POURSUITE_PACMAN="Pacman";
	final static String LABEL_FERMER_VUE="Fermer la vue";

	final static int VIE_PACMAN=3;
	
	final static int TEMPS_POURSUITE=1500;

	final static String NOM_FANTOME="Fantome ";
	final static String NOM_PACMAN="Pacman";

	final static String IMAGE_PACMAN="/pacman.gif";
	final static String IMAGE_FANTOME="/fantome.gif";

	final static String LAYER_PACMAN="layer_pacman";
	final static String LAYER_MUR="layer_mur";
	final static String LAYER_FANTOME="layer_fantome";
	final static String LAYER_BONUS="layer_bonus";

	/**
	 * Main passes each value, with the matching LAYER_ name, to addStackingOrderLayer.
	 */
	final static int LAYER_PACMAN_INT=1;
	final static int LAYER_FANTOME_INT=2;
	final static int LAYER_BONUS_INT=8;
	final static int LAYER_MUR_INT=10;

	final static char LABY_MUR_HORIZONTAL='H';
	final static char LABY_MUR='M';
	final static char LABY_CASE_VIDE=' ';
	final static char LABY_BONUS_10='W';

	final static int LABY_X=21;
	final static int LABY_Y=15;

	/**
	 * These two are not final, unlike the other constants; Main reads them when sizing the game
	 * frame.
	 */
	static int TAILLE_X_FRAME=400;
	static int TAILLE_Y_FRAME=400;
}

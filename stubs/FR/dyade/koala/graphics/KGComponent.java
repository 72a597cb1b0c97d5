// Stand-in for the FR.dyade.koala.graphics library, which no registry serves: only what the game calls.
package FR.dyade.koala.graphics;

import java.awt.Component;

/**
 * Composant graphique de la bibliotheque; le jeu s'en sert pour setForeground.
 */
public abstract class KGComponent extends Component {
}

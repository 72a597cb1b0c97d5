// Stand-in for the FR.dyade.koala.graphics library, which no registry serves: only what the game calls.
package FR.dyade.koala.graphics;

/**
 * Calque d'une Scene.
 */
public class Layer extends Group {
}

/*
 * Abstract Mobile whose subclasses must each supply an estVivant liveness test.
 */
package DESS.PacmanKoala;

import FR.dyade.koala.graphics.Layer;

abstract public class Vivant extends Mobile {
  public Vivant(Layer _layer, Plan _plan) {
    super(_layer, _plan);
  }

  public abstract boolean estVivant();
}

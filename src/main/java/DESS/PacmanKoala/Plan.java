/*
 * Builds a random labyrinth as a grid of cell codes and shows it as Koala icons on a wall layer
 * and a bonus layer. The constructor sizes tiles from the view, then fills the grid and makes one
 * icon per wall or pellet cell; nouveau clears both layers and does that again. caseLibre answers
 * movement queries from the grid. prendreBonus empties a pellet cell and removes its icon, found
 * through lesIcones, which keeps each icon under its cell coordinates.
 */
package DESS.PacmanKoala;

import FR.dyade.koala.graphics.Icon;
import FR.dyade.koala.graphics.Layer;
import FR.dyade.koala.graphics.Scene;
import FR.dyade.koala.graphics.View;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Labyrinth of Configuration.LABY_X (21) columns by LABY_Y (15) rows; every array here and every
 * loop bound uses these two sizes.
 */
public class Plan {
  private Scene scene;
    // etat du labyrinthe
  private Frame frame;
  private Layer layerBonus;
  private Layer layerMur;
  private View view;
  private int largeur;
  private int hauteur;
  private int tailleIconX;
  private int tailleIconY;
  private Vector vIcon = new Vector();
  /**
   * Icon shown at each cell, or null; prendreBonus uses it to find the pellet icon to remove.
   */
  private Icon[][] lesIcones = new Icon[Configuration.LABY_X][Configuration.LABY_Y];
  private static Hashtable htImage = new Hashtable();
  private  char[][] lesCases = new char[Configuration.LABY_X][Configuration.LABY_Y];

  public Plan(Scene _scene, Layer _layerMur, Layer _layerBonus, View _view, Frame _frame) {
    BannerDepart.setNom("Construction du plan");
    scene = _scene;
    layerMur = _layerMur;
    layerBonus = _layerBonus;
    view = _view;
    frame = _frame;
    // Tile size must be known before charger, since faitIcon places each icon at its cell index
    // times the tile size.
    retaillage();
    charger("bidon"); // charger cree aussi les icones
    view.repaint();
    view.setTranslation(0, 0); // position stable en X=0 et Y=0
  }

  
  private void aleatoire() {
    int x,y;
    for (x=0;x<Configuration.LABY_X;x++)
      for (y=0;y<Configuration.LABY_Y;y++) {
        // Only cells with both coordinates odd start empty, giving a grid of isolated rooms
        // separated by walls.
        if  (x%2!=0 && y%2!=0) lesCases[x][y]=Configuration.LABY_CASE_VIDE;
        else lesCases[x][y]=Configuration.LABY_MUR;
      }
    // cassage mur
    int nbACasse=78;
    System.out.println("Plan : charger : debut du cassage : nbACasse="+nbACasse);
    lesCases[9][9]=Configuration.LABY_CASE_VIDE;
    // Interior x 1..19 and y 1..13 hold 247 cells: the 70 odd-odd rooms are already empty and the
    // 54 even-even pillars are skipped, leaving 123 breakable walls, so 78 breaks always complete.
    while (nbACasse >0) {
      x=1+(int)(Math.random()*19);
      y=1+(int)(Math.random()*13);
      if (x % 2 == 0 && y % 2 == 0) continue;
      if (lesCases[x][y] == Configuration.LABY_CASE_VIDE) continue;
      lesCases[x][y]=Configuration.LABY_CASE_VIDE;
      nbACasse--;
    }
    System.out.println("Plan : charger : fin du cassage");
    // ajout wafers
    for (int i=0;i<Configuration.LABY_X;i++)
      for (int j=0;j<Configuration.LABY_Y;j++) {
	switch (lesCases[i][j]) {
	// Every empty cell, including each broken wall, gets a 10-point pellet.
	case Configuration.LABY_CASE_VIDE: lesCases[i][j]=Configuration.LABY_BONUS_10; break;
	}
      }
  }

  public boolean caseLibre(Point point) {
    // Out-of-range points are never free; pellet cells count as free because only LABY_MUR blocks.
    if (point.x>=0 && point.x<Configuration.LABY_X && point.y>=0 && point.y<Configuration.LABY_Y
	&& lesCases[point.x][point.y]!=Configuration.LABY_MUR) return true; else return false;
  }
    
 private void charger(String fichier) {
   aleatoire();
    creerIcon();
  }
    
    private void creerIcon() {
      System.out.println("tailleIcon : "+tailleIconX+ "x"+tailleIconY);
      for (int x = 0; x < Configuration.LABY_X; x++)
        for (int y = 0; y < Configuration.LABY_Y; y++) {
	  if (lesCases[x][y] == Configuration.LABY_MUR_HORIZONTAL)
	    layerMur.add(faitIcon("/mur_horizontal.gif", x,y),Configuration.LAYER_MUR);
	  else if (lesCases[x][y] == Configuration.LABY_MUR)
	    layerMur.add(faitIcon("/mur.gif", x,y),Configuration.LAYER_MUR);
	  else if (lesCases[x][y] == Configuration.LABY_BONUS_10) {
	    layerBonus.add(faitIcon("/pastille.gif", x,y),Configuration.LAYER_BONUS);
	}
      }
    }


    private Icon faitIcon(String chemin, int x, int y) {
      Image image=(Image)htImage.get(chemin);
      Icon icon;
      // When the cache has no image, the icon is loaded from the path and placed at pixels
      // (x*tailleIconX, y*tailleIconY); for example, cell 3 with 20-pixel tiles starts at 60.
      if (image == null) icon=new Icon(chemin,x*tailleIconX,y*tailleIconY,tailleIconX,tailleIconY,true);
      else icon = new Icon(image);
      vIcon.addElement(icon);
      lesIcones[x][y] = icon;
      return icon;
    }

    // getters de la classe

    public int getHauteur() { return hauteur; } 
    public int getLargeur() {return largeur; } 
    public int getTailleCaseX() { return tailleIconX; }
    public int getTailleCaseY() { return tailleIconY; }  

    
    public void nouveau() {
        System.out.print("Destruction de tous les anciens murs...");
	layerMur.removeAll();
        System.out.print("....");
	layerBonus.removeAll();
        System.out.println("Ok");
	for (int i=0;i<Configuration.LABY_X;i++)
	  for (int j=0;j<Configuration.LABY_Y;j++)
	    lesIcones[i][j] = null;
	charger("bidon");
    }

    public Bonus prendreBonus(Point posCase) {
      if (lesCases[posCase.x][posCase.y] == Configuration.LABY_BONUS_10) {
	layerBonus.remove(lesIcones[posCase.x][posCase.y]);
	view.repaint();
	lesIcones[posCase.x][posCase.y] = null;
	// Emptying the cell means a second call on the same cell returns the default Bonus instead of
	// another 10.
	lesCases[posCase.x][posCase.y]=Configuration.LABY_CASE_VIDE;
        view.repaint();
        return new Bonus(10);
      } else return new Bonus();
    }

    
    public void retaillage() {
 	largeur = view.getSize().width;
	hauteur = view.getSize().height;
	// Integer division: a 430x320 view gives 20x21 tiles, and the frame becomes 430x375 once 10
	// and 60 pixels are added around the grid.
	tailleIconX = largeur / Configuration.LABY_X;
	tailleIconY = hauteur / Configuration.LABY_Y;
        System.out.println("Plan : retaillage :  largeur="+largeur+" hauteur="+hauteur+
			   " tailleIconX="+tailleIconX+" tailleIconY="+tailleIconY);
        frame.setSize(tailleIconX * Configuration.LABY_X + 10, tailleIconY * Configuration.LABY_Y + 60);
    }
}

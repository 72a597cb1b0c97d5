package DESS.PacmanKoala;

import FR.dyade.koala.graphics.Scene;
import FR.dyade.koala.graphics.View;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.Vector;

public class Poursuite implements Runnable, ActionListener {
  static Vector vVue = new Vector(); // ensemble des vues ouverte (dans vVue) sur les mobiles
  static Vector vFrame = new Vector(); // ensemble des frames ouvertes
  static Object bidon;
  static boolean dvt = false;
  Thread maThread;
  Frame frame;
  String nom; // nom du personnage poursuivi
  Scene scene;
  View vue;
  Mobile cible;
  Scrollbar sb;
  int attente; // attente avant reaffichage en millisecondes
  
  /**
   * The label must end in a digit; that digit picks the Fantome to follow.
   */
  public Poursuite(String _labelMenu, Scene _scene) {
    nom = _labelMenu; // le nom correspond au label du menu
    scene = _scene; 
    attente = Configuration.TEMPS_POURSUITE;
    // When the label matches no Mobile, no window or thread is created.
    if ((cible = labelMenuToMobile(nom)) != null) {
      System.out.println("creation de la poursuite de " + nom);
      vVue.addElement(this); // ainsi l'on ne cree pas plusieurs poursuites
							// sur le
      // meme Fantome

      vue = new View(scene);
      creationInterface();
      vue.setTranslation(cible.getLocation());
      vue.setSize(300, 300); // taille arbitraire
      scene.repaint();
      maThread = new Thread(this);
      maThread.setPriority(Thread.MIN_PRIORITY);
      maThread.start();
      System.out.println("poursuite de " + nom + " creee");
      frame.setVisible(true);
    } 
    else System.out.println(nom + " ne correspond pas a un Mobile");
  }

  public void actionPerformed(ActionEvent e) {
    String action = e.getActionCommand();
    if (dvt)
      System.out.println("Action : " + action);
    if (action.equals(Configuration.LABEL_FERMER_VUE)) {
      // The run loop never ends by itself: the interrupt makes its sleep throw, which ends it.
      maThread.interrupt();
      vVue.removeElement(this); // supprimer la vue stoppée
      vFrame.removeElement(frame);
      vue.close();
      frame.dispose();
    }
  }

  private void creationInterface() {
    frame = new Frame("Poursuites de " + cible.getNom()); // nom : Poursuites de blinky
    frame.setBounds(100, 100, 250, 200);
    frame.setLayout(new BorderLayout());
    Panel panel;
    frame.add("Center", panel = vue.doubleBufferize());
    panel.setBackground(Color.black);
    Button fermerVue = new Button(Configuration.LABEL_FERMER_VUE);
    fermerVue.addActionListener(this);
    frame.add("South", fermerVue);
    sb = new Scrollbar(Scrollbar.VERTICAL);
    // The pause can be set from 100 to 10000 ms; it starts at TEMPS_POURSUITE, the same as attente.
    sb.setMaximum(10000);
    sb.setMinimum(100);
    sb.setBlockIncrement(500);
    sb.setUnitIncrement(25);
    sb.setValue(Configuration.TEMPS_POURSUITE);
    sb.addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        sb.setValue(e.getValue());
        // run picks this value up at its next sleep.
        attente = e.getValue();
      };
    });
    frame.add("West", sb);
    fermerVue.setVisible(true);
    return;
  }

  private Mobile labelMenuToMobile(String label) {
    int longueur = label.length();
    // Only the last character is used: a label ending in "2" gives Fantome.getFantome(2). A
    // non-digit throws NumberFormatException, and an empty label throws
    // StringIndexOutOfBoundsException.
    String ch = label.substring(longueur - 1, longueur);
    System.out.println("Poursuite:labelMenuToMobile: ch =" + ch + "<");
    return Fantome.getFantome(Integer.parseInt(ch));

  }

  public void run() {
    try {
      while (true) {
        Point p = cible.getLocation();
        Dimension d = vue.getSize();
        // Centers the view on the target: target (400,300) in a 300x300 view gives translation
        // (-250,-150).
        p.x -= d.width / 2;
        p.y -= d.height / 2;
        vue.setTranslation(-p.x, -p.y);
        vue.repaint();
        if (dvt)
          System.out.println("Poursuite: Mise a jour de la Vue de " + cible.getNom());
        Thread.sleep(attente);
      }
    } // boucle infinie - traite l'evenement close ...
    catch (Exception e) {
    } // fin du traitement
  }

}

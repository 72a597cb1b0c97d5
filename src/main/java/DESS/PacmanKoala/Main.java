/*
 * Builds the game window and its menus, creates the maze plan, Pacman and two ghosts, then watches
 * Pacman's lives. init must run first. It builds the interface, then the plan on the scene layers,
 * then the mobiles, whose threads start suspended. It then resumes them all through
 * Mobile.reprendre and starts a monitor thread that checks every 100 ms. Menu actions reach
 * actionPerformed as label strings compared with Configuration constants, and key presses on the
 * scene go to Pacman. When Pacman has no lives left, finPartie pauses the mobiles and starts over
 * through nouvellePartie.
 */
package DESS.PacmanKoala;

import FR.dyade.koala.graphics.Icon;
import FR.dyade.koala.graphics.Layer;
import FR.dyade.koala.graphics.Scene;
import FR.dyade.koala.graphics.View;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Although this extends Applet, the game is shown in its own Frame; main also creates the object
 * directly and calls init.
 */
public class Main extends Applet implements ActionListener,Runnable {
	//composants graphiques
	private final Scene scene=new Scene();
	private Plan plan;
	private View view;
	private Layer layerPacman,layerFantome,layerBonus,layerMur;
	private Frame frame;
	private Label labelScorePacman,labelViePacman;
	
	private Thread maThread;
	private Frame frameApropos;

	private Pacman pacman;
	private Fantome fantome1,fantome2;
	
	//implementation d'ActionListener

	public void actionPerformed(ActionEvent e) {
		//l'action recue:
		String action=e.getActionCommand();
		// The command string is the clicked item's label, so Quitter ends the whole VM through
		// System.exit.
		System.out.println(new StringBuffer("Action : ").append(action).toString());

		//comparaisons des strings envoyées :
		if (action.equals(Configuration.LABEL_QUITTER)) System.exit(0);
	    else if (action.equals(Configuration.LABEL_COMMENCER_PARTIE)){
			System.out.println(Configuration.LABEL_COMMENCER_PARTIE);
			nouvellePartie();
		}
		else if (action.equals(Configuration.LABEL_APROPOS_QUITTER))frameApropos.dispose();
		else if (action.equals(Configuration.LABEL_APROPOS)) aPropos();
		else {
			// Any other command that starts with the ghost label, such as "Fantome 2", is passed
			// with the scene to a new Poursuite.
			if (action.substring(0,Configuration.LABEL_POURSUITE_FANTOME.length()).equals(Configuration.LABEL_POURSUITE_FANTOME)) {
				new Poursuite(action,scene);
			}
		}
	}
	//affichage de la fenetre de à propos
	private void aPropos() {
	   // Each call opens a new window and replaces frameApropos, so the Ok button disposes
	   // whichever window was opened last.
	   frameApropos=new Frame("A propos");
	   frameApropos.setLayout( new BorderLayout());
	   frameApropos.setBounds(300,300,300,100);
	   Button quitter=new Button(Configuration.LABEL_APROPOS_QUITTER);
	   quitter.addActionListener(this);
	   frameApropos.add("South",quitter);
	   frameApropos.setVisible(true);
	}
	//installation des composants graphiques
	private void faireInterface() {
		// Builds the frame, menus, score labels, scene and layers; the plan and mobiles created
		// later in init depend on these.
		BannerDepart.setNom("Construction de l'interface");
	   frame=new Frame("Pacman");
	   frame.setLayout( new BorderLayout());
	   frame.setResizable(true);
	   frame.setBounds(100,100
	   , Configuration.TAILLE_X_FRAME
	   , Configuration.TAILLE_Y_FRAME
	   );
	   MenuBar menuBar=new MenuBar();

	   //menu Fichier
	   Menu fichier=new Menu(Configuration.LABEL_MENU1);
	   MenuItem item=null;
	   // Adds the two File items in order, new game then quit, each reporting to this listener.
	   for (int i=0;i<2;i++) {
	      switch (i){
	       case 0: item=new MenuItem(Configuration.LABEL_COMMENCER_PARTIE);break;
	       case 1: item=new MenuItem(Configuration.LABEL_QUITTER);break;
	      }
	      fichier.add(item);
		  item.addActionListener(this);
	   }
       menuBar.add(fichier);
	   //menu de Poursuite
	   Menu poursuite=new Menu(Configuration.LABEL_MENU_POURSUITE);
	   // The chase items Fantome 1 and Fantome 2 correspond to the two ghosts that init creates.
	   for (int i=0;i<2;i++) {
	       switch (i) {
	       	case  0:item=new MenuItem(new StringBuffer(Configuration.LABEL_POURSUITE_FANTOME).append("1").toString());break;
		   	case  1:item=new MenuItem(new StringBuffer(Configuration.LABEL_POURSUITE_FANTOME).append("2").toString());break;
		   }
		   poursuite.add(item);
		   item.addActionListener(this);
	   }
	   menuBar.add(poursuite);

	   Menu menuAPropos=new Menu("Aide");
	   MenuItem aPropos=new MenuItem(Configuration.LABEL_APROPOS);
	   aPropos.addActionListener(this);

	   menuAPropos.add(aPropos);
	   menuBar.add(menuAPropos);

	   //ajout de la barre de menu
	   frame.setMenuBar(menuBar);

	   // composants de la barre de bas
	   Panel pScore=new Panel(new GridLayout(1,3));
	   labelScorePacman=new Label("Score: 0");
	   pScore.add(labelScorePacman);
	   // Starts at 3, matching VIE_PACMAN; afterwards Pacman rewrites both labels through the
	   // references it is given.
	   labelViePacman=new Label("Vie: 3");
	   pScore.add(labelViePacman);
	   frame.add("South",pScore);

	   //la scene du jeu
	   System.out.println("Construction de la scene");
	   // Focus follows the mouse, so the scene receives key presses without a click.
	   scene.addMouseListener(new MouseAdapter() {
		   public void mouseEntered(MouseEvent e) {
		       scene.requestFocus();
		   }
       });
	   // Arrow keys drive Pacman directly: actionClavier moves it on the AWT event thread.
	   scene.addKeyListener(new KeyAdapter() {
		  public void keyPressed(KeyEvent e) {
		   pacman.actionClavier(e);
		  }
	   });

	   //le fond en gif invisible pour la selection des composants	
	   scene.add(new Icon("/fond.gif",true),"kg-background-private");

	   //calques des differents types d'objets
	   layerPacman=new Layer();
	   // Each kind of object gets its own layer, ordered by the stacking values in Configuration.
	   layerPacman.addStackingOrderLayer(Configuration.LAYER_PACMAN,Configuration.LAYER_PACMAN_INT);
	   scene.add(layerPacman);

	   layerFantome=new Layer();
	   layerFantome.addStackingOrderLayer(Configuration.LAYER_FANTOME,Configuration.LAYER_FANTOME_INT);
	   scene.add(layerFantome);

	   layerBonus=new Layer();
	   layerBonus.addStackingOrderLayer(Configuration.LAYER_BONUS,Configuration.LAYER_BONUS_INT);
	   scene.add(layerBonus);

	   layerMur=new Layer();
	   layerMur.addStackingOrderLayer(Configuration.LAYER_MUR,Configuration.LAYER_MUR_INT);
	   scene.add(layerMur);

	   frame.add("North",scene);

	   // The game is displayed through the panel returned by view.doubleBufferize, placed in the
	   // center with a black background.
	   view=new View(scene);
	   Panel panel;
	   frame.add("Center",panel=view.doubleBufferize());
  	   panel.setBackground(Color.black);
	   scene.repaint();
	   
	   System.out.println("Fin de la construction de l'interface");
	}
	//fin d'une partie
	public void finPartie() {
		// Runs on the monitor thread. It pauses the mobiles and shows the banner; nouvellePartie
		// then resets the game and resumes the mobiles, and the banner is closed.
		System.out.println("Le pacman est mort ...");
		Mobile.suspendre();
		//initialisation d'un nouveau plan
		BannerDepart.init();
		BannerDepart.setNom("Dommage, encore perdu...");
   		BannerDepart.setNom("Une autre partie commence");
		nouvellePartie();
		BannerDepart.dispose();
	}

	/**
	 * The order matters. The frame and layers must exist before the Plan is built, the plan before
	 * the mobiles size their icons from its cells, and pacman before the monitor thread polls it.
	 */
	public void init() {
		BannerDepart.init();
		faireInterface();
		frame.setVisible(true);
		plan=new Plan(scene,layerMur,layerBonus,view,frame);

		pacman=new Pacman(layerPacman,plan,labelScorePacman,labelViePacman,this);
		fantome1=new Fantome(layerFantome,plan);
		fantome2=new Fantome(layerFantome,plan);
		// Releases the suspended threads of all mobiles at once.
		Mobile.reprendre();
		BannerDepart.dispose();
		maThread=new Thread(this);
		maThread.start();
	}
	////////////////////////////////////////////////////////
	public static void main(String[] args) {
		// Standalone start: creates the object without a browser and calls init directly.
		Main main=new Main();
		main.init();
	}
	public void nouvellePartie() {
		System.out.println("Nouvelle partie");
		// Mobile threads are paused while the plan, positions, score and lives are reset, then
		// resumed.
		Mobile.suspendre();
		//initialisation d'un nouveau plan
		plan.nouveau();
		//le pacman et les fantomes au debut
		pacman.init();
		fantome1.init();
		fantome2.init();
		Mobile.reprendre();
	}
	public void run() {
		try {
		while (true) {
		   // Polls every 100 ms. The check runs on this thread, so finPartie and the restart also
		   // run here.
		   Thread.sleep(100);
		   //on regarde si le pacman est encore en vie
		   if (!pacman.estVivant()) finPartie();
		   }
	 	}
	 	catch(Exception e)	{return;}
	}
}

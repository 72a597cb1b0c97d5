/*
 * Shows a small waiting window whose label other classes update with progress text, through static
 * methods that share one frame and one label.
 */
package DESS.PacmanKoala;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Label;

public class BannerDepart {
	static Frame frame;
	static Label label;
	public static void dispose()
	{
		frame.dispose();
	}
	/**
	 * Must run before setNom, setVisible or dispose, because those methods dereference frame and
	 * label.
	 */
	public static void init()
	{
		frame=new Frame("Pacman par Alice et Bob");
		frame.setLayout(new BorderLayout());
		frame.setBounds(300,300,300,100);
		label=new Label("Veuillez patienter...");
		frame.add(label);
		frame.setVisible(true);
	}
public static void setNom(String _nom) {
		label.setText(_nom);
	}
	public static void setVisible(boolean flag)
	{
		frame.setVisible(flag);
	}
}

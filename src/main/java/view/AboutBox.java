/*
 * Builds a fixed-size modal About dialog owned by the frame that contains the given Convertisseur,
 * holding an AboutPanel and an OK button. Closing the window or pressing OK disposes it. The
 * constructor does not show the dialog.
 */
package view;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * This class implement 'About this application' dialog.
 */
 public class AboutBox extends JDialog{
  Convertisseur convertisseur;

  public AboutBox(Convertisseur convertisseur) {
    // Being modal, a later setVisible(true) blocks its caller until the dialog is disposed.
    super(JOptionPane.getFrameForComponent(convertisseur), true);
    this.convertisseur = convertisseur;

    this.addWindowListener(new WindowAdapter(){
	    @Override
	    public void windowClosing (WindowEvent e)
        {
           dispose ();
        }
    });

    setTitle("About ArabUniC");
    Container contenu = this.getContentPane();
    contenu.setLayout(new FlowLayout());

    //About Panel.
    contenu.add(new AboutPanel());

    JButton btOK = new JButton("OK");
    btOK.addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e)
        {
          dispose ();
        }
      } );
    contenu.add(btOK);

    setResizable(false);

    setPreferredSize(new Dimension(600,320));

    // pack must come first because the centering below reads this dialog's size;
    // getLocationOnScreen also needs convertisseur to be showing.
    pack ();

	  //Move to the center of the editor
    setLocation((int)convertisseur.getLocationOnScreen().getX()+convertisseur.getWidth()/2
    -this.getWidth()/2,
    (int)convertisseur.getLocationOnScreen().getY()+convertisseur.getHeight()/2
    -this.getHeight()/2);

	  // Runs after the manual centering, so this call sets the final position.
	  this.setLocationRelativeTo(convertisseur);

  }


}

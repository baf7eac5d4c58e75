package view;

import controller.ActionCloseCheck;

import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This window shows the text that the Unicode area encodes, so that the codes can be checked.
 */
public class CheckUnicodeFrame extends JFrame {
	public Convertisseur convertisseur;
	public JTextArea txtUtf8;

	public CheckUnicodeFrame(Convertisseur convertisseur) {
		this.convertisseur = convertisseur;
		setTitle("Check unicode");

		// Shown the way the String area shows text, but read only.
		txtUtf8 = new JTextArea();
		txtUtf8.setFont(Convertisseur.FONT_UTF8);
		txtUtf8.setLineWrap(true);
		txtUtf8.setEditable(false);
		// Right to left, as in the String area, for Arabic text.
		txtUtf8.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

		// One listener serves the Close button and the close box, so both reset
		// Convertisseur.openedCheckUnicodeFrame.
		ActionCloseCheck actionCloseCheck = new ActionCloseCheck(this);
		// The frame does not close itself. Closing is left to the listener, for the close box as
		// for the button.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(actionCloseCheck);
		JButton btClose = new JButton("Close");
		btClose.addActionListener(actionCloseCheck);
		JPanel panelButton = new JPanel();
		panelButton.add(btClose);

		Container contenu = getContentPane();
		contenu.add(new JScrollPane(txtUtf8), BorderLayout.CENTER);
		contenu.add(panelButton, BorderLayout.SOUTH);

		// Placed under the converter, so that both texts can be compared.
		setSize(300, 220);
		// getLocationOnScreen throws unless the converter is showing, so it must be on screen
		// before this frame is built.
		setLocation(convertisseur.getLocationOnScreen().x,
				convertisseur.getLocationOnScreen().y + convertisseur.getHeight());
	}
}

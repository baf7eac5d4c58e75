/*
 * Keeps one shared check window on the main window and fills its UTF-8 field by converting the
 * current Unicode text back to UTF-8. actionPerformed creates that window only when the shared
 * field is null, runs check, then shows it.
 */
package controller;

import exception.ConvertisseurException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import model.UnicodeToUTF8;

import view.CheckUnicodeFrame;
import view.Convertisseur;

/* 
 * contient l'action sur le bouton Check Unicode string 
 */

public class ActionCheck implements ActionListener {
	
	Convertisseur convertisseur;
	
	public ActionCheck(Convertisseur convertisseur) {
		this.convertisseur = convertisseur;
	}
	
	public void actionPerformed(ActionEvent e) {
		// The window is reused across clicks. ActionCloseCheck resets this field to null on close,
		// so the next click builds a new window.
		if (convertisseur.openedCheckUnicodeFrame==null) {
			convertisseur.openedCheckUnicodeFrame = new CheckUnicodeFrame(convertisseur);
		}
		check();
		final CheckUnicodeFrame dialog = convertisseur.openedCheckUnicodeFrame;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				dialog.requestFocusInWindow();		
			}		
		});
		dialog.setVisible(true);
	}
	
	/**
	 * Requires openedCheckUnicodeFrame to be non-null. actionPerformed and ActionUtf8ToUnicode
	 * both ensure this before calling.
	 */
	public void check () {
		// With the typographic option on, nothing is converted and the check field keeps its
		// previous text.
		if (convertisseur.typograph.isSelected()) {
			convertisseur.lblInfo.setText("No checking available when Typographe selected.");
			return;
		}
		try {
			UnicodeToUTF8 unicodeToUTF8 = new UnicodeToUTF8(
					convertisseur.txtUnicode.getText(), convertisseur.prefix,
					convertisseur.shorterUnicode.isSelected(), true
			);
			convertisseur.openedCheckUnicodeFrame.txtUtf8.setText(unicodeToUTF8.getUTF8());								
		} catch (ConvertisseurException e1) {
			// On a conversion error the check field is left unchanged and only the info label
			// reports it.
			convertisseur.lblInfo.setText("incorrect unicode string length.");
		}
	}
}

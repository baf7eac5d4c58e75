/*
 * Empties both text areas of the main window and then records the result through saveState.
 */
package controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import view.Convertisseur;

/* 
 * contient l'action sur le bouton Clear 
 */

public class ActionClear implements ActionListener {
	
	private final Convertisseur convertisseur;
	
	public ActionClear(Convertisseur convertisseur) {
		this.convertisseur = convertisseur;
	}

	public void actionPerformed(ActionEvent e) {
		convertisseur.txtUtf8.setText("");
		convertisseur.txtUnicode.setText("");
		// Runs after both fields are emptied, so the saved state holds the cleared texts.
		convertisseur.saveState();
	}

}

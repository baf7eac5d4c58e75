/*
 * Restores both text areas from the next state held by the main window's undo/redo manager.
 */
package controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import view.Convertisseur;

/* 
 * contient l'action sur le bouton Redo (Annuler le Undo) 
 */

public class ActionRedo implements ActionListener {
	
	private final Convertisseur convertisseur;
	
	public ActionRedo(Convertisseur convertisseur) {
		this.convertisseur = convertisseur;
	}

	public void actionPerformed(ActionEvent e) {
		State state = (State) convertisseur.undoRedoManager.redo();
		// A null result means there is nothing to redo, and both fields stay as they are.
		if(state == null) return;
		convertisseur.txtUtf8.setText(state.getStringUtf8());
		convertisseur.txtUnicode.setText(state.getStringUnicode());
	}
}

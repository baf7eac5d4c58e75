/*
 * Restores both text areas from the previous state held by the main window's undo/redo manager.
 */
package controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import view.Convertisseur;

/* 
 * contient l'action sur le bouton Undo 
 */

public class ActionUndo implements ActionListener {
	
	private final Convertisseur convertisseur;

	public ActionUndo(Convertisseur convertisseur) {
		this.convertisseur = convertisseur;
	}

	public void actionPerformed(ActionEvent e) {		
		State state = (State) convertisseur.undoRedoManager.undo();
		// A null result means there is nothing to undo, and both fields stay as they are.
		if(state == null) return;
		convertisseur.txtUtf8.setText(state.getStringUtf8());
		convertisseur.txtUnicode.setText(state.getStringUnicode());
	}
}

/*
 * Opens the about dialog for the main window when its menu item fires. The focus request is queued
 * with invokeLater, so it runs on a later pass of the event queue, after setVisible has started
 * showing the dialog.
 */
package controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import view.AboutBox;
import view.Convertisseur;

/* 
 * contient l'action sur le menu "A propos du convertisseur Utf8-Unicode" 
 */

public class ActionAbout implements ActionListener {

	private final Convertisseur convertisseur;

	public ActionAbout(Convertisseur convertisseur) {
		this.convertisseur = convertisseur;
	}

	public void actionPerformed(ActionEvent e) {
		AboutBox dialog = new AboutBox(convertisseur);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				dialog.requestFocusInWindow();		
			}		
		});
		dialog.setVisible(true);
	}

}

/*
 * Lets the user edit the shared prefix that both conversion actions pass to the converters. The
 * current prefix is offered as the dialog's default value.
 */
package controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import view.Convertisseur;

/* 
 * contient l'action sur le menu "Choose default prefix" 
 */

public class ActionChooseGlobalPrefix implements ActionListener {
	
	private final Convertisseur convertisseur;
	
	public ActionChooseGlobalPrefix(Convertisseur convertisseur) {
		this.convertisseur = convertisseur;
	}

	public void actionPerformed(ActionEvent e) {
		Object choice = JOptionPane.showInputDialog(convertisseur,
				"Choose a global prefix", "Global prefix",
				JOptionPane.QUESTION_MESSAGE, null, null, convertisseur.prefix);
		if (choice == null)
			return;

		convertisseur.prefix = (String) choice;
	}
	
}

/*
 * Converts the UTF-8 area to Unicode notation with the shared prefix and the shorter,
 * Arabic-ligature and typographic options. It then shows the result and the converter's info
 * message, refreshes the check window when one is open, and saves the state.
 */
package controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import model.Utf8ToUnicode;

import view.Convertisseur;

/* 
 * contient l'action sur le bouton UTF-8 -> Unicode 
 */

public class ActionUtf8ToUnicode implements ActionListener {
	
	private final Convertisseur convertisseur;

	public ActionUtf8ToUnicode(Convertisseur convertisseur) {
		this.convertisseur = convertisseur;
	}

	public void actionPerformed(ActionEvent e) {
		if (convertisseur.prefix.equals("")){
			convertisseur.prefix = "\\u";
		}
		String entree = convertisseur.txtUtf8.getText();		
		Utf8ToUnicode utf8ToUnicode = new Utf8ToUnicode(
				entree,
				convertisseur.prefix,
				convertisseur.shorterUnicode.isSelected(),
				convertisseur.arabicLigatures.isSelected(),
				convertisseur.typograph.isSelected(),
				true
		);
		String sortie = utf8ToUnicode.getUnicode();
		// The info text comes from the converter itself and replaces whatever the label held
		// before.
		String info = utf8ToUnicode.getInfos();
		convertisseur.txtUnicode.setText(sortie);
		convertisseur.lblInfo.setText(info);
		// Vérification de la chaine Unicode.
		if (convertisseur.openedCheckUnicodeFrame!=null) {
			(new ActionCheck(convertisseur)).check();
		}
		// Saved last, after both areas and any check window are updated.
		convertisseur.saveState();
	}
}

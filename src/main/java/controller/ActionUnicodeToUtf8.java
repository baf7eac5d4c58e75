/*
 * Converts the Unicode area to UTF-8 using the shared prefix and the shorter-Unicode option,
 * writes the result to the UTF-8 area and saves the state. The info label always gets rewritten:
 * it is emptied on success and shows a message on error or when the typographic option is on.
 */
package controller;

import exception.ConvertisseurException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import model.UnicodeToUTF8;

import view.Convertisseur;

/*
 * contient l'action sur le bouton Unicode -> UTF-8
 */

public class ActionUnicodeToUtf8 implements ActionListener {

	private final Convertisseur convertisseur;

	public ActionUnicodeToUtf8(Convertisseur convertisseur) {
		this.convertisseur = convertisseur;
	}

	public void actionPerformed(ActionEvent e) {
		String info = "";
		if (convertisseur.prefix.equals("")){
			convertisseur.prefix = "\\u";
		}
		if (!(convertisseur.typograph.isSelected())) {
			try {
				String sortie = "";
				String rc =  System.getProperty("line.separator");
				String entree = convertisseur.txtUnicode.getText();
				// Only exact matches of the platform separator are removed. For example, on
				// Windows only the "\r\n" pair is removed, not a lone "\n".
				entree = entree.replaceAll(rc, ""); // Suppression des retours chariots
				UnicodeToUTF8 unicodeToUTF8 = new UnicodeToUTF8(
					entree, convertisseur.prefix, convertisseur.shorterUnicode.isSelected(), true
				);
				sortie = unicodeToUTF8.getUTF8();
				convertisseur.txtUtf8.setText(sortie);
				// Supprime la vérification de la chaine Unicode.
				if (convertisseur.openedCheckUnicodeFrame!=null) {
					// The old check result would no longer match the new UTF-8 text, so it is
					// blanked instead of recomputed.
					convertisseur.openedCheckUnicodeFrame.txtUtf8.setText("");
				}
				convertisseur.saveState();
			} catch (ConvertisseurException e1) {
				info = "incorrect unicode string length.";
			}
		} else {
			info = "No checking available when Typographe selected.";
		}
		// On success info is still empty, which clears any earlier message.
		convertisseur.lblInfo.setText(info);
	}
}

/*
 * Shrinks the UTF-8 area's font by one point on each click.
 */
package controller;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import view.Convertisseur;

/* 
 * contient l'action sur le bouton Zoom - 
 */

public class ActionZoomMoins implements ActionListener {
	
	private final Convertisseur convertisseur;

	public ActionZoomMoins(Convertisseur convertisseur) {
		this.convertisseur = convertisseur;
	}

	public void actionPerformed(ActionEvent e) {
		String fontFamily = Convertisseur.FONT_UTF8.getFamily();
		int fontStyle = Convertisseur.FONT_UTF8.getStyle();
		// Only the size is taken from the current font. Family and style always come from
		// FONT_UTF8, so a size of 14 becomes 13 in the base family and style.
		int fontSize = convertisseur.txtUtf8.getFont().getSize();
		convertisseur.txtUtf8.setFont(new Font(fontFamily, fontStyle, fontSize-1));
	}

}

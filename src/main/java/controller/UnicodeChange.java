package controller;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import view.Convertisseur;

/* 
 * contient l'action lorsque des caractères sont insérés dans la chaîne Unicode (efface la chaîne UTF-8) 
 */

public class UnicodeChange implements KeyListener {
	
	private final Convertisseur convertisseur;

	public UnicodeChange(Convertisseur convertisseur) {
		this.convertisseur = convertisseur;
	}
	
	public void keyPressed(KeyEvent e) {}

	/**
	 * Typing in the Unicode field clears the UTF-8 field, because that text no longer matches.
	 */
	public void keyTyped(KeyEvent e) {
		if(isSpecialKey(e)) return;
		convertisseur.txtUtf8.setText("");
	}

	public void keyReleased(KeyEvent e) {
		if(isSpecialKey(e)) return;
		// The state is saved on release, so it includes the character just typed.
		convertisseur.saveState();
	}

	// Vrai pour les combinaisons avec la touche de raccourci des menus et pour les touches d'action
	private boolean isSpecialKey(KeyEvent e)
	{
		// A key counts as special when the menu shortcut modifier is held and overlaps any of
		// these masks, or when it is an action key.
		int swMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
		int m=e.getModifiers();
		if((m&swMask&0xFFCD) != 0)
			return true;
		if((m&swMask&0xFFCF) != 0)
			return true;
		if((m&swMask&0xFFCB) != 0)
			return true;
		if((m&swMask&0x0059) != 0)
			return true;
		if(e.isActionKey()) // Touches de positions seules
			return true;
		return false;
	}
}

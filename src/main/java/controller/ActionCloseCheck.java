/*
 * Closes the check window, whether through its window-close event or a button, by disposing it and
 * clearing the main window's reference to it.
 */
package controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import view.CheckUnicodeFrame;

public class ActionCloseCheck extends WindowAdapter implements ActionListener {

	CheckUnicodeFrame checkUnicodeFrame;
	
	public ActionCloseCheck(CheckUnicodeFrame checkUnicodeFrame) {
		this.checkUnicodeFrame = checkUnicodeFrame;
	}
	
	public void windowClosing(WindowEvent event) {
		close();		
	}
	
	public void actionPerformed(ActionEvent e) {
		close();
	}

	private void close() {
		checkUnicodeFrame.dispose();
		// With the reference cleared, ActionCheck builds a fresh window next time, and the
		// conversion actions stop writing into the disposed one.
		checkUnicodeFrame.convertisseur.openedCheckUnicodeFrame = null;
	}
	
}

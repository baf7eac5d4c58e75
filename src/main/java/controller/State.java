/*
 * Holds one snapshot of the UTF-8 and Unicode texts. ActionUndo and ActionRedo cast it back from
 * the undo/redo manager to restore both areas.
 */
package controller;

import undoRedo.IState;

public class State implements IState{

	String sUtf8;
	String sUnicode;

	public State(String sUtf8, String sUnicode) {
		this.sUtf8 = sUtf8;
		this.sUnicode = sUnicode; 
	}

	public String getStringUtf8() {
		return sUtf8;
	}

	public String getStringUnicode() {
		return sUnicode;
	}
}

/*
 * Handles hyperlink events on an editor pane. It shows a hand cursor while the pointer is over a
 * link and the default cursor otherwise, and it opens an activated link with the system's
 * launcher. The pane must be set through the constructor or setPanneau before events arrive,
 * because every event changes its cursor.
 */
package controller;

import java.awt.Cursor;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Gère le déplacement du curseur en "main" lorsqu'il passe sur un lien html
 */
public class FollowLink implements HyperlinkListener {
	
	private Cursor defaut = new Cursor(Cursor.DEFAULT_CURSOR);
	
	private Cursor main = new Cursor(Cursor.HAND_CURSOR);
	
	private JEditorPane panneau;
	
	public FollowLink() {}

	public FollowLink(JEditorPane panneau) {
		this.panneau = panneau;		
	}

	public JEditorPane getPanneau() {
		return panneau;
	}

	public void hyperlinkUpdate(HyperlinkEvent evt) {	
			// Any event other than ENTERED, including EXITED and ACTIVATED, restores the default
			// cursor.
			if (evt.getEventType() == HyperlinkEvent.EventType.ENTERED)
				panneau.setCursor(main);
			else 
				panneau.setCursor(defaut);	
			// OpenExplorer catches its own exceptions and prints them, so errors do not reach this
			// catch in practice.
			if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED){
				try {
					OpenExplorer( evt.getURL());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}	
	}

	public void setPanneau(JEditorPane panneau) {
		this.panneau = panneau;		
	}
	  /**
	   * Builds a single command string from the URL's text. A null url becomes the word "null" in
	   * that string.
	   */
	  public static void OpenExplorer(URL url) throws IOException
	  {
		try{
			String os = System.getProperty("os.name");
			Runtime r = Runtime.getRuntime();
			try {
				// Windows and Mac OS are detected by the beginning of os.name.
				if (os.startsWith("Windows")) 
				{
					r.exec("cmd /c start " + url);
				}
				else if (os.startsWith("Mac OS"))
				{
					System.out.println(os);
					r.exec("open " + url);
				}
				else 
				{
					System.out.println(os);
					// Every other system gets the desktop's own opener.
					r.exec("xdg-open " + url);
				}	
			} catch (Exception e1) {
				// Launch failures are printed and swallowed, so the caller gets no sign that the
				// link did not open.
				e1.printStackTrace();
			}
		}catch (Exception e){
			System.out.println(e.getMessage());
		}
	  }
	
	
}

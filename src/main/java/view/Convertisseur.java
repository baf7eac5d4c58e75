/*
 * Builds a Swing converter window with a right-to-left string text area on the left and a Unicode
 * text area on the right, plus arrow, zoom and menu controls that each get a controller action
 * built with this instance. The same class runs as a browser applet or, through main, inside a
 * JFrame; main clears isApplet before calling init so the code-base check is skipped. init creates
 * every widget, places them in a GridBagLayout, then creates the undo/redo manager and records the
 * starting text pair. The public widget fields and undoRedoManager are null until init has run
 * past the code-base check.
 */
package view;

import controller.ActionAbout;
import controller.ActionCheck;
import controller.ActionChooseGlobalPrefix;
import controller.ActionClear;
import controller.ActionRedo;
import controller.ActionUndo;
import controller.ActionUnicodeToUtf8;
import controller.ActionUtf8ToUnicode;
import controller.ActionZoomMoins;
import controller.ActionZoomPlus;
import controller.State;
import controller.UnicodeChange;
import controller.Utf8Change;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import undoRedo.UndoRedoManager;

public class Convertisseur extends JApplet {
	/**
	 * When true and the code runs as an applet, init shows a message and stops unless the code
	 * base starts with OFFICIAL_URL.
	 */
	public static final boolean ENABLED_APPLET_SECURITY = true;
	public static final String OFFICIAL_URL = "http://www.converter-site.example";
	
	//Application Security
	public static final boolean ENABLED_APPLICATION_SECURITY = true;
	/**
	 * Uses the deprecated Date(year, month, day) constructor, which counts the year from 1900 and
	 * the month from zero.
	 */
	public static final Date DATE_LIMIT = new Date(114, 11 , 31); //31 décembre 2014
	
	public static final String TITLE = "ArabUniC";
	public static final String WEBSITE = "http://www.converter-site.example";
	public static final String VERSION = "2.1";
	/**
	 * The Java literal escapes the backslash, so the runtime value is two characters: a backslash
	 * followed by u.
	 */
	public static final String DEFAULT_PREFIX = "\\u";
	
	//UI Section :
	public static final Font FONT_UTF8 = new Font("Arial", Font.PLAIN, 40);
	public static final Font FONT_UNICODE = new Font("Arial", Font.PLAIN, 14);

	//UI Section :
	public JTextArea txtUtf8, txtUnicode;
	public JLabel lblInfo;
	private JButton btUtf8ToUnicode, btUnicodeToUtf8, btZoomPlus, btZoomMoins;
	
	//Model Section : 
	public UndoRedoManager undoRedoManager;
	public CheckUnicodeFrame openedCheckUnicodeFrame;
	/**
	 * Each new instance starts from DEFAULT_PREFIX; the prefix menu's action is given this
	 * instance.
	 */
	public String prefix = DEFAULT_PREFIX;//Global Prefix
	public JCheckBox arabicLigatures;
	public JCheckBoxMenuItem shorterUnicode, typograph;
	/**
	 * Snapshots the current text of both areas into one State and adds it to undoRedoManager. It
	 * needs init to have created both text areas and the manager first, otherwise it throws
	 * NullPointerException.
	 */
	public void saveState(){
		undoRedoManager.add(new State(txtUtf8.getText(), txtUnicode.getText()));
	}
	
	//control Section :

	private static boolean isApplet = true;
	/**
	 * Desktop entry point. isApplet is set to false before init so the code-base test never calls
	 * getCodeBase, which relies on an applet context that only a browser supplies.
	 */
	public static void main(String[] args) {
		Date datelimite = DATE_LIMIT;
		Calendar calend = Calendar.getInstance();
		calend.getTime();
		isApplet=false;
		final Convertisseur applet = new Convertisseur();
		// init runs before the applet is added to the frame, so every component already exists
		// when the frame lays it out and shows it.
		applet.init();
			
		final JFrame fen = new JFrame();
		fen.setSize(650, 320);
		fen.add("Center", applet);
		fen.setTitle(TITLE);
		fen.setVisible(true);
		
		//Closing class
		fen.addWindowListener(new WindowAdapter(){
			// With no browser to drive the applet lifecycle, the frame calls stop and destroy
			// itself, then disposes the window and ends the JVM.
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				fen.dispose();
				System.exit(0);
			}
		});
		
		//Calculating the position of the window (Centering)
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the frame using the 650 by 320 size that init set on the applet; on a 1920 by
		// 1080 screen this gives (1920-650)/2 = 635 and (1080-320)/2 = 380.
		fen.setLocation ((screen.width - applet.getSize().width)/2,
				(screen.height - applet.getSize().height)/2);
	}
	
	/**
	 * Builds the whole UI; controls and menus only exist after this returns without failing the
	 * code-base check.
	 */
	@Override
	public void init() {
		//Check if the applet is run from the official site
		if (isApplet && ENABLED_APPLET_SECURITY && !getCodeBase().toString().startsWith(OFFICIAL_URL)) {
			// Because isApplet is tested first, the check short-circuits when started from main.
			// On a mismatch init returns before assigning any field, so the text areas and
			// undoRedoManager stay null.
			JOptionPane.showMessageDialog(this, "Please run arabunic on " + OFFICIAL_URL);
			stop();
			return ;
		}
		JLabel labString = new JLabel("String");
		JLabel labUnicode = new JLabel("Unicode");
		
		Font fontLabel = new Font("System", Font.PLAIN, 16);
		labString.setFont(fontLabel);
		labUnicode.setFont(fontLabel);
		
		txtUtf8 = new JTextArea();
		txtUtf8.setLineWrap(true);
		txtUtf8.setBorder(new LineBorder(Color.black));
		JScrollPane asctxtUtf8 = new JScrollPane(txtUtf8, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		txtUnicode = new JTextArea();
		txtUnicode.setLineWrap(true);
		txtUnicode.setBorder(new LineBorder(Color.black));
		JScrollPane asctxtUnicode = new JScrollPane(txtUnicode, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		txtUtf8.setFont(FONT_UTF8);
		txtUnicode.setFont(FONT_UNICODE);
		// Only the string area is set right to left and uses the 40-point font; the Unicode area
		// keeps the default orientation at 14 points.
		txtUtf8.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		
		// Each key listener gets this instance rather than a single text area, so it can reach
		// both areas and the other public fields.
		txtUtf8.addKeyListener(new Utf8Change(this));
		txtUnicode.addKeyListener(new UnicodeChange(this));
		
		lblInfo = new JLabel();
		JPanel statusBar = new JPanel();
		statusBar.setPreferredSize(new Dimension(100, 25));
		statusBar.setBackground(new Color(250, 250, 250));
		statusBar.add(lblInfo);
		// The 1x1 GridLayout makes lblInfo fill the whole bar. The empty border indents the text
		// 10 pixels from the left, and the bar is kept 25 pixels high.
		statusBar.setLayout(new GridLayout(1, 1));
		statusBar.setBorder(new EmptyBorder(0, 10, 0, 0));
		
		arabicLigatures = new JCheckBox("Arabic Ligatures");
		// Ligatures start enabled.
		arabicLigatures.setSelected(true);
		
		
		btUtf8ToUnicode = new JButton(
				new ImageIcon(getClass().getClassLoader().getResource("img/lefttoright.png")));
		btUnicodeToUtf8 = new JButton(
				new ImageIcon(getClass().getClassLoader().getResource("img/righttoleft.png")));
		
		ActionListener actionUtf8ToUnicode = new ActionUtf8ToUnicode(this);
		ActionListener actionUnicodeToUtf8 = new ActionUnicodeToUtf8(this);
		btUtf8ToUnicode.addActionListener(actionUtf8ToUnicode);
		btUnicodeToUtf8.addActionListener(actionUnicodeToUtf8);
		
		//tool zoom
		btZoomPlus = new JButton(
				new ImageIcon(getClass().getClassLoader().getResource("img/zoomIn.png")));
		btZoomMoins = new JButton(
				new ImageIcon(getClass().getClassLoader().getResource("img/zoomOut.png")));
		btZoomPlus.addActionListener(new ActionZoomPlus(this));
		btZoomMoins.addActionListener(new ActionZoomMoins(this));
		
		ImageIcon blanc1 = null;
		// Tries the remote image first and falls back to the bundled copy on IOException. If both
		// fail, blanc1 stays null and the spacer label below is built without an icon.
		try {
			blanc1 = new ImageIcon(ImageIO.read(
					new URL("http://www.converter-site.example/images/blanc1.png")));
		} catch (IOException e2) {
			try{
				blanc1 = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("img/blanc1.png")));
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		//Adding Components		
		Container appletPanel = getContentPane();
		
		//layout manager
		appletPanel.setBackground(Color.LIGHT_GRAY);
		// Layout: columns 0-1 hold the string area in rows 1-2, column 2 holds the two arrow
		// buttons, and column 3 holds the Unicode area. Row 3 has the zoom buttons and a spacer,
		// and rows 4-5 span four columns for the check box and the status bar.
		appletPanel.setLayout(new GridBagLayout());
		// One constraints object is reused for every component, which works because GridBagLayout
		// copies the constraints on each add. That is why every field is reset before each add, so
		// no value leaks from the previous component.
		GridBagConstraints c = new GridBagConstraints();
		c.gridx=0;c.gridy=0;c.insets = new Insets(5, 0, 5, 0);
		c.gridwidth = 2;c.gridheight = 1;c.weightx=0.5;
		c.weighty=0.;c.ipadx=0;c.ipady=0;c.fill=GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;
		appletPanel.add(labString, c);
		c.gridx=0;c.gridy=1;c.insets = new Insets(0, 5, 0, 0);
		c.gridwidth = 2;c.gridheight = 2;c.weightx=0;c.weighty=0.;c.ipadx=0;
		c.ipady=0;c.fill=GridBagConstraints.BOTH;c.anchor = GridBagConstraints.CENTER;
		appletPanel.add(asctxtUtf8, c);
		
		c.gridx=0;c.gridy=3;c.insets = new Insets(0, 0, 0, 0);
		c.gridwidth = 1;c.gridheight = 1;c.weightx=0.5;
		c.weighty=0.;c.ipadx=0;c.ipady=0;c.fill=GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.LINE_END;
		appletPanel.add(btZoomPlus, c);
		c.gridx=1;c.gridy=3;c.insets = new Insets(0, 0, 0, 0);
		c.gridwidth = 1;c.gridheight = 1;c.weightx=0.;
		c.weighty=0.;c.ipadx=0;c.ipady=0;c.fill=GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.LINE_START;
		appletPanel.add(btZoomMoins, c);
		
		c.gridx=0;c.gridy=4;c.insets = new Insets(4, 5, 4, 0);
		c.gridwidth = 4;c.gridheight = 1;c.weightx=0.;c.weighty=0.;c.ipadx=0;
		c.ipady=0;c.fill=GridBagConstraints.NONE;c.anchor = GridBagConstraints.LINE_START;
		appletPanel.add(arabicLigatures, c);
		
		c.gridx=0;c.gridy=5;c.insets = new Insets(0, 0, 0, 0);
		c.gridwidth = 4;c.gridheight = 1;c.weightx=0.;c.weighty=0.;c.ipadx=0;
		c.ipady=0;c.fill=GridBagConstraints.HORIZONTAL;c.anchor = GridBagConstraints.LINE_START;
		appletPanel.add(statusBar, c);
		
		c.gridx=2;c.gridy=1;c.insets = new Insets(0, 5, 0, 5);
		// Both arrow buttons get weighty 0.5, so extra height is split evenly between rows 1 and
		// 2, keeping one button beside each half of the text areas.
		c.gridwidth = 1;c.gridheight = 1;c.weightx=0.;c.weighty=0.5;c.ipadx=0;c.ipady=0;
		c.fill=GridBagConstraints.NONE;c.anchor = GridBagConstraints.CENTER;
		appletPanel.add(btUtf8ToUnicode, c);
		c.gridx=2;c.gridy=2;c.insets = new Insets(0, 5, 0, 5);
		c.gridwidth = 1;c.gridheight = 1;c.weightx=0.;c.weighty=0.5;c.ipadx=0;c.ipady=0;
		c.fill=GridBagConstraints.NONE;c.anchor = GridBagConstraints.CENTER;
		appletPanel.add(btUnicodeToUtf8, c);
		
		c.gridx=3;c.gridy=0;c.insets = new Insets(5, 0, 5, 0);c.gridwidth = 1;
		c.gridheight = 1;c.weightx=0.5;c.weighty=0.;c.ipadx=0;c.ipady=0;c.fill=GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;
		appletPanel.add(labUnicode, c);
		
		c.gridx=3;c.gridy=1;c.insets = new Insets(0, 0, 0, 5);c.gridwidth = 1;
		c.gridheight = 2;c.weightx=0.;c.weighty=0.;c.ipadx=0;c.ipady=0;c.fill=GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.CENTER;
		appletPanel.add(asctxtUnicode, c);
		
		c.gridx=3;c.gridy=3;c.insets = new Insets(0, 0, 0, 5);c.gridwidth = 1;
		c.gridheight = 1;c.weightx=0.5;c.weighty=0.;c.ipadx=0;c.ipady=0;c.fill=GridBagConstraints.NONE;c.anchor = GridBagConstraints.LINE_END;
		// The spacer takes the row-3 cell under the Unicode area with the same 0.5 horizontal
		// weight as the zoom-in cell, which balances that row.
		appletPanel.add(new JLabel(blanc1), c);
		
		//Menu		
		final int shortcutKeyMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
		
		final JMenuBar menuBar = new JMenuBar();
		
		final JMenu menuEdit = new JMenu("Edit");
		final JMenuItem menuUndo = new JMenuItem("Undo");
		menuUndo.setMnemonic(KeyEvent.VK_U);
		menuUndo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, shortcutKeyMask));
		final JMenuItem menuRedo = new JMenuItem("Redo");
		menuRedo.setMnemonic(KeyEvent.VK_Y);
		menuRedo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, shortcutKeyMask));
		final JMenuItem menuClear = new JMenuItem("Clear");
		menuEdit.add(menuUndo);
		menuEdit.add(menuRedo);
		menuEdit.add(menuClear);
		
		final JMenu menuPreferences = new JMenu("Preferences");
		final JMenuItem menuCheckUnicode = new JMenuItem("Check unicode...");
		// Unlike the other menu items, these two check boxes are kept in fields so their state can
		// be read outside init; both start unchecked.
		shorterUnicode = new JCheckBoxMenuItem("Shorter unicode");
		typograph = new JCheckBoxMenuItem("Typograph");
		final JMenuItem menuPrefix = new JMenuItem("Global Prefix...");
		menuPreferences.add(menuCheckUnicode);
		menuPreferences.add(shorterUnicode);
		menuPreferences.add(typograph);
		menuPreferences.add(menuPrefix);
		
		final JMenu menuHelp = new JMenu("Help");
		final JMenuItem menuAbout = new JMenuItem("About...");
		menuHelp.add(menuAbout);
		
		menuBar.add(menuEdit);
		menuBar.add(menuPreferences);
		menuBar.add(menuHelp);
		
		this.setJMenuBar(menuBar);
		menuUndo.addActionListener(new ActionUndo(this));
		menuRedo.addActionListener(new ActionRedo(this));
		menuClear.addActionListener(new ActionClear(this));
		menuCheckUnicode.addActionListener(new ActionCheck(this));
		menuPrefix.addActionListener(new ActionChooseGlobalPrefix(this));
		menuAbout.addActionListener(new ActionAbout(this));
		
		// The preferred and minimum sizes set the layout bounds, while the final setSize sets the
		// actual 650 by 320 size that main uses for centering.
		this.setPreferredSize(new Dimension(600, 510));
		this.setMinimumSize(new Dimension(500, 500));
		// The manager must exist before saveState, which adds to it straight away.
		undoRedoManager = new UndoRedoManager();
		// The first undo entry is the pair of empty text areas, so undo can return to the starting
		// state.
		saveState();
		this.setSize(650, 320);
	}
}

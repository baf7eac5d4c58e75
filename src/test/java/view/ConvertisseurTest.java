package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.HyperlinkEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each job through the window that Convertisseur.main opens, by its real buttons and menu items.
 */
public class ConvertisseurTest {

	static final String SALAM = "\u0633\u0644\u0627\u0645";
	Convertisseur convertisseur;
	JFrame frame;

	@Before
	public void start() {
		Convertisseur.main(new String[0]);
		for (Frame each : Frame.getFrames())
			if (Convertisseur.TITLE.equals(each.getTitle()) && each.isDisplayable())
				frame = (JFrame) each;
		convertisseur = (Convertisseur) frame.getContentPane().getComponent(0);
	}

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows())
				window.dispose();
		});
	}

	void onEdt(Runnable runnable) throws Exception {
		SwingUtilities.invokeAndWait(runnable);
	}

	void click(AbstractButton button) throws Exception {
		onEdt(button::doClick);
	}

	JButton button(int x, int y) {
		Container pane = convertisseur.getContentPane();
		for (Component component : pane.getComponents()) {
			GridBagConstraints c = ((GridBagLayout) pane.getLayout()).getConstraints(component);
			if (component instanceof JButton && c.gridx == x && c.gridy == y)
				return (JButton) component;
		}
		return null;
	}

	JMenuItem menu(String text) {
		JMenuBar bar = convertisseur.getJMenuBar();
		for (int m = 0; m < bar.getMenuCount(); m++)
			for (int i = 0; i < bar.getMenu(m).getItemCount(); i++)
				if (bar.getMenu(m).getItem(i).getText().equals(text))
					return bar.getMenu(m).getItem(i);
		return null;
	}

	static <T> T find(Container container, Class<T> type, String text) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component) && (text == null
					|| (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText()))))
				return type.cast(component);
			if (component instanceof Container) {
				T found = find((Container) component, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Hands the next modal dialog that shows to the answer, from a timer on the event thread. */
	void answer(Consumer<JDialog> answer) {
		Timer timer = new Timer(100, null);
		timer.addActionListener(e -> {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing()) {
					timer.stop();
					answer.accept((JDialog) window);
					return;
				}
		});
		timer.start();
	}

	void convert(String text) throws Exception {
		convertisseur.txtUtf8.setText(text);
		click(button(2, 1));
	}

	@Test
	public void startOpensTheWindow() {
		assertTrue(frame.isShowing());
		assertFalse(convertisseur.txtUtf8.getComponentOrientation().isLeftToRight());
		for (int[] at : new int[][] {{2, 1}, {2, 2}, {0, 3}, {1, 3}})
			assertNotNull(button(at[0], at[1]));
		assertTrue(convertisseur.arabicLigatures.isSelected());
		assertEquals("Arabic Ligatures", convertisseur.arabicLigatures.getText());
		assertEquals("Help", convertisseur.getJMenuBar().getMenu(2).getText());
		assertEquals(1, convertisseur.undoRedoManager.count());
	}

	@Test
	public void stringToUnicodeWithEachOption() throws Exception {
		convertisseur.lblInfo.setText("old");
		convert(SALAM);
		assertEquals("\\uFEB3\\uFEFC\\uFEE1", convertisseur.txtUnicode.getText());
		assertEquals("", convertisseur.lblInfo.getText());
		assertEquals(2, convertisseur.undoRedoManager.count());
		click(convertisseur.arabicLigatures);
		click(convertisseur.shorterUnicode);
		click(convertisseur.typograph);
		convert(SALAM);
		assertEquals("\\u645\\u627\\u644\\u633", convertisseur.txtUnicode.getText());
		click(convertisseur.arabicLigatures);
		convert("\u066E");
		assertTrue(convertisseur.lblInfo.getText().startsWith("1 "));
	}

	@Test
	public void unicodeToString() throws Exception {
		convertisseur.txtUnicode.setText("\\u0633\\uFEDF\\uFE8E");
		click(button(2, 2));
		assertEquals("\u0633\uFEFB", convertisseur.txtUtf8.getText());
		assertEquals(2, convertisseur.undoRedoManager.count());
		convertisseur.txtUnicode.setText("\\u063");
		click(button(2, 2));
		assertEquals("incorrect unicode string length.", convertisseur.lblInfo.getText());
		convertisseur.prefix = "";
		convertisseur.txtUnicode.setText("\\u0645");
		click(button(2, 2));
		assertEquals("\\u", convertisseur.prefix);
		assertEquals("\u0645", convertisseur.txtUtf8.getText());
		click(convertisseur.typograph);
		click(button(2, 2));
		assertEquals("No checking available when Typographe selected.", convertisseur.lblInfo.getText());
	}

	@Test
	public void checkUnicodeWindow() throws Exception {
		convertisseur.txtUnicode.setText("\\u0633\\u0644\\u0627\\u0645");
		click(menu("Check unicode..."));
		CheckUnicodeFrame check = convertisseur.openedCheckUnicodeFrame;
		assertTrue(check.isShowing());
		assertEquals(SALAM, check.txtUtf8.getText());
		convert("\u0628");
		assertEquals("\uFE8F", check.txtUtf8.getText());
		convertisseur.txtUnicode.setText("\\u063");
		click(menu("Check unicode..."));
		assertEquals("\uFE8F", check.txtUtf8.getText());
		assertEquals("incorrect unicode string length.", convertisseur.lblInfo.getText());
		click(convertisseur.typograph);
		click(menu("Check unicode..."));
		assertEquals("\uFE8F", check.txtUtf8.getText());
		assertEquals("No checking available when Typographe selected.", convertisseur.lblInfo.getText());
		click(convertisseur.typograph);
		convertisseur.txtUnicode.setText("\\u0645");
		click(button(2, 2));
		assertEquals("", check.txtUtf8.getText());

		click(find(check.getContentPane(), JButton.class, "Close"));
		assertNull(convertisseur.openedCheckUnicodeFrame);
		assertFalse(check.isDisplayable());
		click(menu("Check unicode..."));
		CheckUnicodeFrame next = convertisseur.openedCheckUnicodeFrame;
		assertNotSame(check, next);
		onEdt(() -> next.dispatchEvent(new WindowEvent(next, WindowEvent.WINDOW_CLOSING)));
		assertNull(convertisseur.openedCheckUnicodeFrame);
		assertFalse(next.isDisplayable());
	}

	@Test
	public void undoRedoThroughTheSavedStates() throws Exception {
		int shortcut = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
		assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_Z, shortcut), menu("Undo").getAccelerator());
		assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_Y, shortcut), menu("Redo").getAccelerator());
		convert(SALAM);
		click(menu("Undo"));
		assertEquals("", convertisseur.txtUtf8.getText());
		assertEquals("", convertisseur.txtUnicode.getText());
		convertisseur.txtUtf8.setText("x");
		click(menu("Undo"));
		assertEquals("x", convertisseur.txtUtf8.getText());
		click(menu("Redo"));
		assertEquals(SALAM, convertisseur.txtUtf8.getText());
		assertEquals("\\uFEB3\\uFEFC\\uFEE1", convertisseur.txtUnicode.getText());
		convertisseur.txtUtf8.setText("y");
		click(menu("Redo"));
		assertEquals("y", convertisseur.txtUtf8.getText());
	}

	@Test
	public void clearIsOneUndoableStep() throws Exception {
		convert(SALAM);
		click(menu("Clear"));
		assertEquals("", convertisseur.txtUtf8.getText());
		assertEquals("", convertisseur.txtUnicode.getText());
		click(menu("Undo"));
		assertEquals(SALAM, convertisseur.txtUtf8.getText());
		assertEquals("\\uFEB3\\uFEFC\\uFEE1", convertisseur.txtUnicode.getText());
	}

	@Test(timeout = 30000)
	public void globalPrefixIsUsedAndCancelKeepsIt() throws Exception {
		answer(dialog -> {
			find(dialog, JTextField.class, null).setText("U+");
			find(dialog, JButton.class, "OK").doClick();
		});
		click(menu("Global Prefix..."));
		assertEquals("U+", convertisseur.prefix);
		click(convertisseur.arabicLigatures);
		convert("\u0628");
		assertEquals("U+0628", convertisseur.txtUnicode.getText());
		convertisseur.txtUnicode.setText("U+0645");
		click(button(2, 2));
		assertEquals("\u0645", convertisseur.txtUtf8.getText());
		answer(dialog -> {
			find(dialog, JTextField.class, null).setText("0x");
			find(dialog, JButton.class, "Cancel").doClick();
		});
		click(menu("Global Prefix..."));
		assertEquals("U+", convertisseur.prefix);
	}

	@Test
	public void zoomChangesTheStringFontByOnePoint() throws Exception {
		int size = convertisseur.txtUtf8.getFont().getSize();
		click(button(0, 3));
		assertEquals(size + 1, convertisseur.txtUtf8.getFont().getSize());
		click(button(1, 3));
		click(button(1, 3));
		assertEquals(size - 1, convertisseur.txtUtf8.getFont().getSize());
	}

	void type(JTextArea area, int modifiers, int keyCode, char keyChar) throws Exception {
		onEdt(() -> {
			if (keyChar != KeyEvent.CHAR_UNDEFINED)
				area.dispatchEvent(new KeyEvent(area, KeyEvent.KEY_TYPED, 0, modifiers, KeyEvent.VK_UNDEFINED, keyChar));
			area.dispatchEvent(new KeyEvent(area, KeyEvent.KEY_RELEASED, 0, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED));
		});
	}

	@Test
	public void typingEmptiesTheOtherAreaAndSavesAState() throws Exception {
		convertisseur.txtUnicode.setText("\\u0628");
		type(convertisseur.txtUtf8, 0, KeyEvent.VK_B, '\u0628');
		assertEquals("", convertisseur.txtUnicode.getText());
		assertEquals(2, convertisseur.undoRedoManager.count());
		type(convertisseur.txtUnicode, 0, KeyEvent.VK_U, 'u');
		assertEquals("", convertisseur.txtUtf8.getText());
		assertEquals(3, convertisseur.undoRedoManager.count());

		convertisseur.txtUtf8.setText(SALAM);
		convertisseur.txtUnicode.setText("\\u0628");
		type(convertisseur.txtUtf8, 0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
		type(convertisseur.txtUtf8, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_C, '\u0003');
		type(convertisseur.txtUnicode, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_C, '\u0003');
		assertEquals("\\u0628", convertisseur.txtUnicode.getText());
		assertEquals(SALAM, convertisseur.txtUtf8.getText());
		assertEquals(3, convertisseur.undoRedoManager.count());
	}

	@Test(timeout = 60000)
	public void aboutShowsCreditsWithLinksAndCloses() throws Exception {
		final Object[] seen = new Object[3];
		answer(dialog -> {
			JEditorPane credits = find(dialog, JEditorPane.class, null);
			try {
				credits.fireHyperlinkUpdate(new HyperlinkEvent(credits, HyperlinkEvent.EventType.ENTERED,
						new URL("http://www.tester-site.example")));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			seen[0] = credits.getCursor().getType();
			seen[1] = find(dialog, JLabel.class, null).getIcon();
			seen[2] = dialog;
			find(dialog, JButton.class, "OK").doClick();
		});
		click(menu("About..."));
		assertEquals(Cursor.HAND_CURSOR, seen[0]);
		assertNotNull(seen[1]);
		assertTrue(seen[2] instanceof AboutBox);
		assertFalse(((JDialog) seen[2]).isDisplayable());
		answer(dialog -> {
			seen[2] = dialog;
			dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		});
		click(menu("About..."));
		assertFalse(((JDialog) seen[2]).isDisplayable());
	}
}

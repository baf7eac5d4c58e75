/*
 * Checks that adding a state after two undos drops the redo branch: redo then returns null, and d
 * follows a directly.
 */
package undoRedo;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class UndoRedoManagerTest {

	@Test
	public void addAfterUndoDropsTheRedoBranch() {
		IState a = new IState() {}, b = new IState() {}, c = new IState() {}, d = new IState() {};
		UndoRedoManager manager = new UndoRedoManager();
		manager.add(a);
		manager.add(b);
		manager.add(c);
		assertSame(b, manager.undo());
		assertSame(a, manager.undo());
		manager.add(d);
		assertNull(manager.redo());
		assertSame(a, manager.undo());
		assertSame(d, manager.redo());
	}
}

package undoRedo;

import java.util.ArrayList;

/**
 * A manager for the undo/redo operations.
 */
public class UndoRedoManager {

	/**
	 * count is the number of states reachable by redo plus the current one; index points at the
	 * current state, -1 before any add.
	 */
	private int count;

	private int index;

	private ArrayList<IState> savedStates;

	/**
	 * Creates a new undo/redo manager.
	 */
	public UndoRedoManager() {
		this.index = -1;
		this.count = 0;
		this.savedStates = new ArrayList<IState>();
	}

	/**
	 * Adds a new state.
	 * 
	 * @param state
	 *            the new state
	 */
	public void add(final IState state) {
		// Adding after an undo overwrites the next slot instead of appending, and count is cut
		// back to index + 1 so the old redo branch is dropped.
		if ((this.index + 1) == this.savedStates.size()) {
			this.savedStates.add(state);
		} else {
			this.savedStates.set(this.index + 1, state);
		}
		this.index++;

		if ((this.index + 1) > this.count) {
			this.count++;
		} else {
			this.count = this.index + 1;
		}
	}

	/**
	 * Returns the number of operations.
	 * 
	 * @return the number of operations
	 */
	public int count() {
		return this.count;
	}

	/**
	 * Returns the current index.
	 * 
	 * @return the current index
	 */
	public int getIndex() {
		return this.index;
	}

	/**
	 * Redoes the operation.
	 * 
	 * @return the restored documents state
	 */
	public IState redo() {
		// Returns null when the current state is the newest one, so there is nothing to redo.
		if ((this.index + 1) == this.count) {
			return null;
		}

		final IState state = this.savedStates.get(this.index + 1);
		this.index++;
		return state;
	}

	/**
	 * Undoes the operation.
	 * 
	 * @return the restored documents state
	 */
	public IState undo() {
		// Returns null at the first state, or before any add; the first added state can never be undone past.
		if (this.index <= 0) {
			return null;
		}

		final IState state = this.savedStates.get(this.index - 1);
		this.index--;
		return state;
	}
}

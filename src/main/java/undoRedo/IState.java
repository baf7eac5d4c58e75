package undoRedo;

/**
 * A saved state handled by the undo/redo manager.
 */
public interface IState {

}

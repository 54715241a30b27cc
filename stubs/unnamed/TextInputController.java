package unnamed;


import java.util.List;
import java.util.function.Consumer;

/**
 * STAND-IN for Compose Foundation's text field key input state (SwitchLambda kind 24): the field's
 * value and where changes go, its selection manager, whether it is single-line and its IME action,
 * its session, and its undo manager.
 */
public final class TextInputController {
    public static final class SessionState {
        public EditCallback actionRunner;
    }

    public TextValue value;
    public final SelectionManager selectionManager;
    public final boolean singleLine;
    public final int imeAction;
    public final SessionState state = new SessionState();
    public final UndoHolder undoManager = new UndoHolder();
    public final Consumer valueListener;

    public TextInputController(TextValue value, SelectionManager selectionManager, boolean singleLine, int imeAction, Consumer valueListener) {
        this.value = value;
        this.selectionManager = selectionManager;
        this.singleLine = singleLine;
        this.imeAction = imeAction;
        this.valueListener = valueListener;
    }

    public void apply(List commands) {
        this.value = new EditProcessor(this.value).apply(commands);
        this.valueListener.accept(this.value);
    }
}

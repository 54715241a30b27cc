package unnamed;

import androidx.compose.runtime.State;

/**
 * STAND-IN for a text field's state as its selection drawing reads it (SwitchLambda kind 7): its
 * layout, the selection and highlight ranges (TextRange states), and the paint and colour of the
 * selection.
 */
public final class TextSelectionDrawer {
    public final LayoutProxy proxy = new LayoutProxy();
    public final State selectionState;
    public final State highlightState;
    public final PaintWrapper highlightPaint = new PaintWrapper();
    public final long highlightColor;

    public TextSelectionDrawer(State selectionState, State highlightState, long highlightColor) {
        this.selectionState = selectionState;
        this.highlightState = highlightState;
        this.highlightColor = highlightColor;
    }

    public LayoutProxy layoutProxy() {
        return this.proxy.value == null ? null : this.proxy;
    }
}

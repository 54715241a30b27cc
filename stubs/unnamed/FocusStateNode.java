package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * STAND-IN: Compose UI's FocusTargetModifierNode as FocusTargetNode makes it: a focus target that
 * calls onFocusChange(previous, current) when its state changes. Nothing moves the focus on this
 * host, so it stays inactive.
 */
public final class FocusStateNode extends Modifier.Node {
    public final int focusability;
    public final Function2 onFocusChange;
    private FocusState state = FocusState.Inactive;

    public FocusStateNode(int focusability, Function2 onFocusChange, int mask) {
        this.focusability = focusability;
        this.onFocusChange = onFocusChange;
    }

    public final FocusState getFocusState() {
        return this.state;
    }
}

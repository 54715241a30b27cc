package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The lesson wizard's hold on the keyboard: the lesson steps shown (none when no wizard is open),
 * and the action the space key runs while they are; onDismiss is the wizard's own dismiss, set
 * beside it (SwitchLambda's default kind), which the back button runs (ContentHolder.BackButton).
 */
public final class KeyboardState {
    public final MutableState lessonSteps = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public KeyboardAction action;
    public KeyboardAction onDismiss;
}

/*
 * Runs one of five text-field callbacks on the shared TextFieldLayoutState, chosen by the kind
 * byte. Kind 0 stores layout coordinates in the owner's layout holder. Kind 1 handles a new
 * TextFieldValue: it resets the handles, forwards the value to the owner's onValueChange and
 * invalidates the recompose scope. Kinds 2 and 3 pass the event's tryEmit to the owner's key
 * handler. Any other kind stores the boxed focus flag in focusedState.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ActionHandler2 implements Function1 {

    /**
     * Values 0 to 3 pick a branch in invoke; every other value falls to the focus branch.
     */
    public final byte kind;
    public final TextFieldLayoutState owner;

    public ActionHandler2(TextFieldLayoutState owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        TextFieldLayoutState owner = this.owner;
        switch (kind) {
            case 0: {
                LayoutNodeRef coordinates = (LayoutNodeRef)arg;
                TextLayoutHolder holder = owner.getLayoutHolder();
                // With no layout holder the coordinates are dropped and the call still returns
                // Unit.
                if (holder != null) {
                    holder.coordinates = coordinates;
                }

                return unit;
            }
            case 1: {
                MutableState selectionActive = owner.selectionActive;
                TextFieldValue value = (TextFieldValue)arg;
                String text = value.annotatedString.text;
                AnnotatedString current = owner.text;
                // A text change hides the handles and the toolbar.
                if (!GraphRequestUtils.objectsEqual(text, current != null ? current.text : null)) {
                    owner.handleState.setValue(HandleState.None);
                    // Only one flag is cleared per change: an active selection is turned off, and
                    // only when there is none is the toolbar hidden.
                    if ((Boolean)selectionActive.getValue()) {
                        selectionActive.setValue(Boolean.FALSE);
                    } else {
                        owner.toolbarShown.setValue(Boolean.FALSE);
                    }
                }

                // Both handles are reset on every value, even when the text is unchanged.
                long zero = NoteValue.ZERO;
                owner.updateStartHandle(zero);
                owner.updateEndHandle(zero);
                owner.onValueChange.invoke(value);
                RecomposeScope scope = owner.recomposeScope;
                // The owner's scope is invalidated after the callback so that it recomposes with
                // the new value.
                scope.invalidate();

                return unit;
            }
            case 2: {
                KeyEventWrapper event = (KeyEventWrapper)arg;
                // Kind 2 discards the key handler's result, while kind 3 returns it to the caller.
                owner.keyHandler.handleKeyEvent(event.tryEmit);
                return unit;
            }
            case 3: {
                KeyEventWrapper event = (KeyEventWrapper)arg;
                return owner.keyHandler.handleKeyEvent(event.tryEmit);
            }
            default: {
                Boolean focused = (Boolean)arg;
                // Unboxing makes a null argument fail here with a NullPointerException before any
                // state is written.
                focused.booleanValue();
                owner.focusedState.setValue(focused);
                return unit;
            }
        }
    }
}

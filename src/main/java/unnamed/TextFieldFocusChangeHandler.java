/*
 * Reacts to focus events on a text field. When the reported focus differs from the stored value,
 * it records the new value. It then calls MiscUiUtils.attachAndDraw if the field is focused and
 * enabled, or MiscUiUtils.release otherwise. On gaining focus it launches a task for the current
 * content, and on losing focus it cancels the captured action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.ui.text.input.TextFieldValue;

public final class TextFieldFocusChangeHandler implements Function1 {
    public final boolean $enabled;
    public final TextFieldValue $onValueChange;
    public final AttachmentHolder $scope;
    public final TextFieldLayoutState $state;
    public final FieldDensity $density;
    public final ImeOptions $platformImeOptions;
    public final Track $action;
    public final CoroutineScope $coroutineScope;
    public final SequentialTaskRunner $hapticFeedback;

    public TextFieldFocusChangeHandler(TextFieldLayoutState stor, boolean enabled, AttachmentHolder scope, TextFieldValue onValueChange, FieldDensity density, ImeOptions platformMode, Track action, CoroutineScope coroutineScope, SequentialTaskRunner hapticFeedback) {
        this.$state = stor;
        this.$enabled = enabled;
        this.$scope = scope;
        this.$onValueChange = onValueChange;
        this.$density = density;
        this.$platformImeOptions = platformMode;
        this.$action = action;
        this.$coroutineScope = coroutineScope;
        this.$hapticFeedback = hapticFeedback;
    }

    @Override
    public final Object invoke(Object it) {
        JobHolder event = (JobHolder) it;
        // Only a change of focus is handled. A repeated event with the same focus returns at once,
        // so attach and release don't run twice.
        if (this.$state.isFocused() != event.hasFocus()) {
            boolean focused = event.hasFocus();
            // The state is updated first, so isFocused below already reflects this event.
            this.$state.focusState.setValue(focused);
            // A field that is focused but disabled also takes the release branch.
            if (this.$state.isFocused() && this.$enabled) {
                MiscUiUtils.attachAndDraw(this.$scope, this.$state, this.$onValueChange, this.$density, this.$platformImeOptions);
            } else {
                MiscUiUtils.release(this.$state);
            }
            if (event.hasFocus()) {
                ContentHolder content = this.$state.currentContent();
                // No task is launched when there is no current content.
                if (content != null) {
                    SuspendableSyncTask task = new SuspendableSyncTask(this.$hapticFeedback, this.$onValueChange, this.$state, content, this.$platformImeOptions, null, (byte) 4);
                    // The empty context adds nothing, so the task runs in the captured scope's
                    // context and starts immediately.
                    BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                }
            }
            if (!event.hasFocus()) {
                this.$action.cancel(null);
            }
        }
        return Unit.INSTANCE;
    }
}

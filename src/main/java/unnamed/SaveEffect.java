package unnamed;

import androidx.compose.foundation.ScrollState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The custom-program editor's effect, keyed on the refused saves (kind 0): after a save the form's
 * checks refused (the counter moved on from its first value), the form scrolls to the texts (the
 * divider above them), where the errors show.
 */
public final class SaveEffect implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CustomProgramViewModel2 viewModel;
    public final int initialSaveAttempts;
    public final ScrollState scrollState;
    public final IntCounter dividerPosition;
    public final byte kind;

    public SaveEffect(CustomProgramViewModel2 viewModel, int initialSaveAttempts, ScrollState scrollState,
            IntCounter dividerPosition, Continuation continuation, byte kind) {
        this.viewModel = viewModel;
        this.initialSaveAttempts = initialSaveAttempts;
        this.scrollState = scrollState;
        this.dividerPosition = dividerPosition;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        if (this.viewModel.saveAttempts.getIntValue() != this.initialSaveAttempts) {
            this.scrollState.dispatchRawDelta(this.dividerPosition.getIntValue() - this.scrollState.getValue());
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that resets the handle's screen flow to null, so nothing stays shown over the
 * next screen; it finishes at once without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Launched on each new screen (ComposeBlock 0, kind 27): clears the screen shown over the screens. */
public final class StoreTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final StoreHandle handle;
    public final Continuation completion;
    public final byte kind;

    public StoreTask(StoreHandle handle, Continuation completion, byte kind) {
        this.handle = handle;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // A MutableStateFlow emits only when the value changes, so this emits nothing when the
        // screen is already null.
        handle.screen.setValue(null);
        return Unit.INSTANCE;
    }
}

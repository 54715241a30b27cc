/*
 * Clears the store's refreshOnResume flag when run as a coroutine block, which consumes a pending
 * refresh request. Scope, continuation, completion and kind are never read, and it returns Unit
 * without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Launched on each new screen (ComposeBlock 0, kind 0): the pending refresh request is consumed. */
public final class ProgressResetTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProgressStore store;
    public final Continuation completion;
    public final byte kind;

    public ProgressResetTask(ProgressStore store, Continuation completion, byte kind) {
        this.store = store;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The field is volatile, so this write is visible to any thread that reads the flag
        // afterwards.
        store.refreshOnResume = false;
        return Unit.INSTANCE;
    }
}

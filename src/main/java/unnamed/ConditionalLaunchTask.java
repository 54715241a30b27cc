/*
 * Decides whether to start a coroutine for a DelayedValue, based on a readiness check that depends
 * on a kind code. Kinds 0 and 2 test isPrimaryReady and launch a ConditionalLaunchCoroutine of
 * kind 0. Every other kind, meaning 1 and any byte above 2, tests isSecondaryReady and launches
 * one of kind 1. The launch goes to the CoroutineScope held in state.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ConditionalLaunchTask implements Function0 {
    /**
     * Selects the branch in invoke. For example, kind 7 falls to the default branch and behaves
     * like kind 1.
     */
    public final byte kind;
    public final DelayedValue scope;
    public final CoroutineScope state;

    public ConditionalLaunchTask(DelayedValue delayedValue, CoroutineScope taskScope, byte b) {
        this.kind = b;
        scope = delayedValue;
        state = taskScope;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        // Boxed into a Boolean on return. It is true only when a coroutine was launched on this
        // call.
        boolean bool;
        byte b = this.kind;
        CoroutineScope taskScope = this.state;
        DelayedValue delayedValue = this.scope;
        boolean z = false;
        switch (b) {
            case 0:
                if (delayedValue.isPrimaryReady()) {
                    // The launch does not wait for the coroutine. The check and the launch happen
                    // again on every call, so two calls while the value is ready start two
                    // coroutines.
                    BuildersKt.launch(taskScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConditionalLaunchCoroutine(delayedValue, null, (byte) 0));
                    z = true;
                }
                bool = z;
                break;
            case 1:
                if (delayedValue.isSecondaryReady()) {
                    BuildersKt.launch(taskScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConditionalLaunchCoroutine(delayedValue, null, (byte) 1));
                    z = true;
                }
                bool = z;
                break;
            case 2:
                if (delayedValue.isPrimaryReady()) {
                    BuildersKt.launch(taskScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConditionalLaunchCoroutine(delayedValue, null, (byte) 0));
                    z = true;
                }
                bool = z;
                break;
            default:
                if (delayedValue.isSecondaryReady()) {
                    BuildersKt.launch(taskScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConditionalLaunchCoroutine(delayedValue, null, (byte) 1));
                    z = true;
                }
                bool = z;
                break;
        }
        return bool;
    }
}

/*
 * Forwards a lifecycle event to a delegate observer while minState holds the lower of the event's
 * target state and the previous state, then sets minState to the target. Example: ON_START from
 * CREATED keeps CREATED during the call and leaves STARTED after it.
 */
package unnamed;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

public final class StateRange {
    public LifecycleEventObserver delegate;
    public Lifecycle.State minState;

    public final void update(LifecycleOwner providerHolder, Lifecycle.Event event) {
        Lifecycle.State targetState = event.getTargetState();
        Lifecycle.State currentState = this.minState;
        // getClass acts as a null check, so minState must be set before the first update.
        currentState.getClass();
        this.minState = targetState.compareTo(currentState) < 0 ? targetState : currentState;
        this.delegate.onStateChanged(providerHolder, event);
        this.minState = targetState;
    }
}

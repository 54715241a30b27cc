/*
 * A flow slot that accepts a request only while it is empty. allocate marks the slot with the
 * pending marker and reports success, and free clears the slot again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;

public final class SingleRequestGate extends FlowSlot {
    public final AtomicReference pendingRequest = new AtomicReference<>(null);

    @Override
    public final boolean allocate(SlotOwner obj) {
        StateOwner request = (StateOwner) obj;
        AtomicReference pendingRequest = this.pendingRequest;
        if (pendingRequest.get() != null) {
            // A slot already holding the marker turns the new request away.
            return false;
        }
        pendingRequest.set(SharedConstants.PENDING_MARKER);
        return true;
    }

    @Override
    public final Continuation[] free(SlotOwner obj) {
        StateOwner request = (StateOwner) obj;
        this.pendingRequest.set(null);
        // free always returns the shared empty array.
        return AnimationSupport.EMPTY_ARRAY;
    }
}

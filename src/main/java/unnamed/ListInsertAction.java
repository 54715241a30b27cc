/*
 * Function1 with two behaviors picked by variant: inserting a stored collection into the list
 * argument, or scheduling prefetch for consecutive item indices.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListInsertAction implements Function1 {
    // 0 schedules prefetch requests, 1 inserts a collection into a list
    public final byte variant;
    public final int index;
    public final Object target;

    /**
     * Builds the list-insert variant, where index is the insertion position.
     */
    public ListInsertAction(int index, Collection target) {
        this.variant = 1;
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch(this.variant) {
            case 0: {
                CollectorOwner owner = (CollectorOwner)this.target;
                PrefetchRequestScope scope = (PrefetchRequestScope)argument;
                PrefetchState state = owner.layoutState;
                StateSnapshot snapshot = UiHelpers.currentSnapshot();
                Function1 observer = snapshot != null ? snapshot.readObserver() : null;
                UiHelpers.setCurrentSnapshot(snapshot, UiHelpers.prepareSnapshot(snapshot), observer);
                state.getClass();
                int count = scope.itemCount;
                // An item count of -1 falls back to 2, so with index 5 the requests are for items
                // 5 and 6.
                if(count == -1) {
                    count = 2;
                }
                for(int offset = 0; offset < count; ++offset) {
                    scope.schedule(this.index + offset);
                }
                return Unit.INSTANCE;
            }
            default: {
                Collection collection = (Collection)this.target;
                // Returns the result of addAll, and an index outside 0 to the list size makes the
                // list throw IndexOutOfBoundsException.
                return ((List)argument).addAll(this.index, collection);
            }
        }
    }

    /**
     * Builds the prefetch variant, where index is the first item scheduled.
     */
    public ListInsertAction(CollectorOwner owner, int index) {
        this.variant = 0;
        this.target = owner;
        this.index = index;
    }
}

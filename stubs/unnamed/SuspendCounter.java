package unnamed;

import androidx.compose.runtime.saveable.SaverScope;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * STAND-IN: Compose foundation's lazy list state as TextDefaults.createStyle remembers it (R8
 * merged; other parts add their roles): the first visible item and its scroll offset, saved as a
 * two-element list by SAVER and made again from it; step scrolls it to an item.
 */
public final class SuspendCounter {
    public int firstVisibleItemIndex;
    public int firstVisibleItemScrollOffset;

    public static final StateSaver SAVER = new StateSaver() {
        @Override
        public Object serialize(SaverScope scope, Object value) {
            SuspendCounter state = (SuspendCounter) value;
            return CollectionsKt.listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset);
        }

        @Override
        public Object deserialize(Object saved) {
            List values = (List) saved;
            return new SuspendCounter((Integer) values.get(0), (Integer) values.get(1));
        }
    };

    /** Scrolls to the item (SuspendTaskContinuation.kt's suspendCounterTask): it comes first, at no offset. */
    public static Object step(SuspendCounter counter, int index) {
        counter.firstVisibleItemIndex = index;
        counter.firstVisibleItemScrollOffset = 0;
        return kotlin.Unit.INSTANCE;
    }

    public SuspendCounter(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
    }
}

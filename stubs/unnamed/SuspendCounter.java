package unnamed;

import androidx.compose.runtime.saveable.SaverScope;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * STAND-IN: Compose foundation's lazy list state as TextDefaults.createStyle remembers it (R8
 * merged; other parts add their roles): the first visible item and its scroll offset, saved as a
 * two-element list by SAVER and made again from it.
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

    public SuspendCounter(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
    }
}

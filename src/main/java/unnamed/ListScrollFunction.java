/*
 * Serves a scrollable list in two modes chosen by kind, reading the current snapshot from the
 * node's model on each call. Kind 0 maps an item key to its index by a linear search, returning
 * the first match or -1; any other kind takes an index, checks it against the item count and
 * launches a scroll to it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ListScrollFunction implements Function1 {
    public final byte kind;
    public final ScrollableNode node;

    public ListScrollFunction(ScrollableNode scrollableNode, byte kind) {
        this.kind = kind;
        this.node = scrollableNode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ListAdapterSnapshot snapshot = (ListAdapterSnapshot) this.node.model.getValue();
                int count = snapshot.getItemCount();
                int i = 0;
                while (true) {
                    if (i < count) {
                        if (snapshot.getKey(i).equals(obj)) {
                            return Integer.valueOf(i);
                        }
                        i++;
                    } else {
                        return -1;
                    }
                }
            default:
                int intValue = ((Integer) obj).intValue();
                ListAdapterSnapshot snapshot2 = (ListAdapterSnapshot) this.node.model.getValue();
                if (intValue < 0 || intValue >= snapshot2.getItemCount()) {
                    // With 5 items, index 5 fails with "Can't scroll to index 5, it is out of
                    // bounds [0, 5)".
                    ThrowHelpers.throwIllegalArgument("Can't scroll to index " + intValue + ", it is out of bounds [0, " + snapshot2.getItemCount() + ")");
                }
                BuildersKt.launch(this.node.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToIndexAction(this.node, intValue, null, (byte) 1));
                // True is returned as soon as the scroll is launched, before the scroll finishes.
                return Boolean.TRUE;
        }
    }
}

// Stand-in for Compose Foundation's LazyLayoutPinnableItem (see README "Stand-ins"): one item of a
// lazy layout that can be pinned. While pinned (pinCount above 0) it is in the layout's pinned list
// and holds a pin on the pinnable container it is in (pinnedParent); parentState is that container.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ObserverHolder {
    public final Object key;
    public final ViewModelHolder pinnedItemList;
    public int index = -1;
    public int pinCount;
    public ObserverHolder pinnedParent;
    public final MutableState parentState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public ObserverHolder(Object key, ViewModelHolder pinnedItemList) {
        this.key = key;
        this.pinnedItemList = pinnedItemList;
    }

    /** Pins the item; the first pin puts it in the pinned list and pins its container. */
    public ObserverHolder pin() {
        if (this.pinCount == 0) {
            this.pinnedItemList.pin(this);
            ObserverHolder parent = (ObserverHolder) this.parentState.getValue();
            this.pinnedParent = parent != null ? parent.pin() : null;
        }
        this.pinCount++;
        return this;
    }

    /** Releases one pin; the last one takes the item out of the pinned list. */
    public void release() {
        if (this.pinCount <= 0) {
            return;
        }
        this.pinCount--;
        if (this.pinCount == 0) {
            this.pinnedItemList.release(this);
            if (this.pinnedParent != null) {
                this.pinnedParent.release();
            }
            this.pinnedParent = null;
        }
    }

    /** The item left the composition: all its pins go. */
    public void onDisposed() {
        while (this.pinCount > 0) {
            release();
        }
    }
}

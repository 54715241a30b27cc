// Stand-in for Compose Foundation's LazyLayoutPinnedItemList (see README "Stand-ins"): the items of
// a lazy layout that are pinned (kept composed while out of view).
package unnamed;

import java.util.ArrayList;

public final class ViewModelHolder extends ArrayList<ObserverHolder> {
    public void pin(ObserverHolder item) {
        add(item);
    }

    public void release(ObserverHolder item) {
        remove(item);
    }
}

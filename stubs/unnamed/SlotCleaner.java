package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN: the Compose runtime's slot removal pass as the first commit's copy of it names it
 * (ComposeLambda 24; the app runs on the real runtime, which does this itself): the reusable nodes
 * released and the remembered values forgotten while a group's slots are cleared.
 */
public final class SlotCleaner {
    public final List releasedNodes = new ArrayList();
    public final List forgotten = new ArrayList();

    public void forget(RememberedEntry entry) {
        this.forgotten.add(entry);
    }
}

package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** STAND-IN for Compose UI's drag-and-drop manager (SwitchLambda kind 10): the nodes taking part in the session. */
public final class DragManager {
    public final Set targets = new LinkedHashSet();
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/** STAND-IN for a context menu's list of entries (SwitchLambda kinds 25 and 28). */
public final class Menu {
    public final List entries = new ArrayList();

    public void add(Object entry) {
        this.entries.add(entry);
    }
}

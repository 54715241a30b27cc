package unnamed;

import java.util.ArrayList;
import java.util.List;

/** STAND-IN for a context menu's builder scope (SwitchLambda kind 9): the entries added, in order. */
public final class MenuScope {
    /** One item: its label and icon content (composable lambdas) and its click. */
    public static final class Entry {
        public final Object label;
        public final Object icon;
        public final Object onClick;

        Entry(Object label, Object icon, Object onClick) {
            this.label = label;
            this.icon = icon;
            this.onClick = onClick;
        }
    }

    public final List entries = new ArrayList();

    /** item(label, icon = none, onClick): mask bit 1 leaves the icon out. */
    public static void item(MenuScope scope, Object label, Object icon, Object onClick, int mask) {
        scope.entries.add(new Entry(label, (mask & 2) != 0 && icon == null ? null : icon, onClick));
    }
}

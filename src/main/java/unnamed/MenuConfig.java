/*
 * Holds a menu entry's label, enabled flag and action; cachedName starts null and is volatile.
 */
package unnamed;

public final class MenuConfig {
    public final Label label;
    public final boolean enabled;
    public final Action2 action;
    public volatile String cachedName;

    public MenuConfig(Label label, boolean enabled, Action2 action) {
        this.label = label;
        this.enabled = enabled;
        this.action = action;
        this.cachedName = null;
    }
}

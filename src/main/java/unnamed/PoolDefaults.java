/*
 * Default StateHolder and CustomTabsSession instances shared across the program, created once when
 * the class loads.
 */
package unnamed;

public abstract class PoolDefaults {
    public static final StateHolder defaultCache = new StateHolder((byte) 12);
    public static final CustomTabsSession defaultPool = new CustomTabsSession((byte) 7);
}

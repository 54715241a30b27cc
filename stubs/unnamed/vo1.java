package unnamed;

/** STAND-IN for the key rememberEntryState's effect is also keyed on (named vo1): one object, r. */
public final class vo1 {
    public static final Object r = new Object();

    private vo1() {
    }
}

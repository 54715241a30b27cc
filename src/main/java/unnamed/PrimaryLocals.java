package unnamed;

/**
 * A holder R8 left behind: ValueAction reads KEY before it runs its stored action (kinds 12 and 13
 * read PrimaryLocals, 19 SecondaryLocals, the others TertiaryLocals), only for the class's
 * initialisation; the value is not used.
 */
public final class PrimaryLocals {
    public static final Object KEY = new Object();

    private PrimaryLocals() {
    }
}

/*
 * Holds one shared LazyNodeFactory built from a uo2 with tag 27.
 */
package unnamed;

public abstract class ContentDefaults {
    public static final LazyNodeFactory defaultSpec = new LazyNodeFactory(
            new uo2((byte) 27),
            (byte) 0
    );
}

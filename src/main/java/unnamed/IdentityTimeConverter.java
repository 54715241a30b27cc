/*
 * ys0 subclass whose a returns its long argument unchanged; the constructor passes all three
 * arguments on to ys0.
 */
package unnamed;

public final class IdentityTimeConverter extends ys0 {
    public IdentityTimeConverter(yn0 p1, yn0 p2, int p3) {
        super(p1, p2, p3);
    }

    @Override
    public final long a(long identifier) {
        return identifier;
    }
}

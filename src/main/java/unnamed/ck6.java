/*
 * w06 subclass that adds nothing; it passes the y06 to super.
 */
package unnamed;

public final class ck6 extends w06 {
    public ck6(final y06 instance) {
        super(instance);
    }
}

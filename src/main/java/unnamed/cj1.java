/*
 * Interface over fc1 with a no-op default G0 and a required b0 taking a ys2.
 */
package unnamed;

public interface cj1 extends fc1 {
    default void G0() {
    }

    void b0(final ys2 value);
}

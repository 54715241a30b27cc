/*
 * Holds one shared cg3, built with 0, in static field a.
 */
package unnamed;

public abstract class cl2 {
    public static final cg3 a = new cg3(0);
}

/*
 * Single shared instance of a Marker type that has no state.
 */
package unnamed;

public final class Singleton implements Marker {
    public static final Singleton INSTANCE = new Singleton();
}

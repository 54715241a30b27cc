/*
 * A single shared ProviderBase whose only addition is a fixed toString label.
 */
package unnamed;

public final class NoOpProvider extends ProviderBase {
    public static final NoOpProvider INSTANCE = new NoOpProvider();

    @Override
    public final String toString() {
        return "No-op Provider";
    }
}

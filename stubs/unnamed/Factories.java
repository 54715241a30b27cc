package unnamed;

/**
 * STAND-IN: the composition local ValueConverter kind 25 reads the context through (no file builds
 * that kind): nothing provides it, so reading it fails as an unprovided LocalContext does.
 */
public final class Factories {
    public static final LazyNodeFactory leanbackFactory = new LazyNodeFactory(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    }, (byte) 1);

    private Factories() {
    }
}

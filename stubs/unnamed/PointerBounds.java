package unnamed;

/**
 * STAND-IN for the bounds a pointer region is tested against (SwitchLambda kind 20), and the
 * duplicate-key error of kind 19 (an outlined template: prefix, key, message).
 */
public final class PointerBounds {
    public final float width;
    public final float height;

    public PointerBounds(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public static void throwDuplicateKey(Object key, String message, String prefix) {
        throw new IllegalArgumentException(prefix + key + message);
    }
}

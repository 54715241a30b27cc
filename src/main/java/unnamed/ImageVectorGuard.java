package unnamed;

/** Holder: the failed precondition of Compose's ImageVector.Builder (an IllegalStateException). */
public final class ImageVectorGuard {
    private ImageVectorGuard() {
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }
}

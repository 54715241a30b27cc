package unnamed;

/**
 * STAND-IN for Compose text's per-thread layout helper cache that ParagraphLayout reads before an
 * end-of-line lookup (it reads it and uses nothing of it).
 */
public final class TextDirections {
    public static final ThreadLocal CACHE = new ThreadLocal();

    private TextDirections() {
    }
}

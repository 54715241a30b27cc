package unnamed;

/** STAND-IN for Compose UI's IntSize box as LazyWindowInfo holds it: the packed width and height (a). */
public final class jd1 {
    /** IntSize.Zero. */
    public static final jd1 c = new jd1(0L);

    public final long a;

    public jd1(long packed) {
        this.a = packed;
    }
}

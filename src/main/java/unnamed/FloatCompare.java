package unnamed;

/** R8-merged bag: only Kotlin's float comparison is here. */
public final class FloatCompare {
    private FloatCompare() {
    }

    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }
}

package unnamed;

public interface cy {
    /**
     * Implementations that do not override b() report 0.
     */
    default float b() {
        return 0.0f;
    }

    void g(DisplayMetricsHolder density, int totalSize, int[] sizes, cs2 layoutDirection, int[] outPositions);
}

package unnamed;

/**
 * STAND-IN for the change addPathOverlay emits (named ma5): the start index, the two texts cut by
 * the ranges, their tags, a time, a flag, and the Kotlin defaults mask of the call (bit 5: the time
 * left at 0).
 */
public final class ma5 {
    public final int index;
    public final String first;
    public final String second;
    public final Object firstTag;
    public final Object secondTag;
    public final long time;
    public final boolean flag;

    public ma5(int index, String first, String second, Object firstTag, Object secondTag, long time, boolean flag, int mask) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.firstTag = firstTag;
        this.secondTag = secondTag;
        this.time = (mask & 32) != 0 ? 0L : time;
        this.flag = flag;
    }
}

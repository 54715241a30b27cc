package unnamed;

/**
 * STAND-IN under a name the code gives two library values: a text span's range (start inclusive,
 * end exclusive; TextSpan, read by ItemComparator), and the values R8 merged into AppMenu's statics
 * (AppMenu.unsetStart/unsetEnd, made by SpanFactory with an index and two longs; no code reads
 * them, so they only keep what they were made with).
 */
public class Span {
    public final int start;
    public final int end;
    public final int index;
    public final long first;
    public final long second;
    public final boolean ranged;

    public Span(int start, int end) {
        this(start, end, -1, 0L, 0L, false);
    }

    public Span(int index, long first, long second, boolean ranged) {
        this(0, 0, index, first, second, ranged);
    }

    private Span(int start, int end, int index, long first, long second, boolean ranged) {
        this.start = start;
        this.end = end;
        this.index = index;
        this.first = first;
        this.second = second;
        this.ranged = ranged;
    }
}

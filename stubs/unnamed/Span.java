package unnamed;

/**
 * STAND-IN for a library value R8 merged into AppMenu's statics (AppMenu.unsetStart/unsetEnd, made
 * by SpanFactory with index -1 and two zero longs); no code reads them, so what the library meant
 * is not known: the value only keeps what it was made with.
 */
public final class Span {
    public final int index;
    public final long first;
    public final long second;
    public final boolean ranged;

    public Span(int index, long first, long second, boolean ranged) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.ranged = ranged;
    }
}

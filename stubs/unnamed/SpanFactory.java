package unnamed;

/** STAND-IN: the factory of the unread merged statics Span (see Span). */
public final class SpanFactory {
    private SpanFactory() {
    }

    public static Span fixed(int index, long first, long second) {
        return new Span(index, first, second, false);
    }

    public static Span ranged(int index, long first, long second) {
        return new Span(index, first, second, true);
    }
}

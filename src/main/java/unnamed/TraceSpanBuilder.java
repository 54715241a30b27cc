/*
 * Span extras type with a shared frozen ROOT that has no parent and an empty map. A static block
 * builds a child of ROOT, sets EXTRAS_KEY to TRUE and freezes it.
 */
package unnamed;

public final class TraceSpanBuilder extends SpanExtras {
    public static final SpanExtras ROOT = new TraceSpanBuilder(null, new ExtrasMap(0)).freeze();

    static {
        SpanExtras traceSpanBuilder = new TraceSpanBuilder(ROOT, new ExtrasMap(0));
        boolean mutable = !traceSpanBuilder.frozen;
        Boolean value = Boolean.TRUE;
        // Both checks run before the put, so a frozen builder or a key already present fails
        // before the map changes.
        StateChecks.check("Can't mutate after handing to trace", mutable);
        StateChecks.check("Key already present", !traceSpanBuilder.hasKey());
        traceSpanBuilder.entries.put(SpanExtras.EXTRAS_KEY, value);
        traceSpanBuilder.freeze();
    }

    public TraceSpanBuilder(SpanExtras spanExtras, ExtrasMap extrasMap) {
        super(spanExtras, extrasMap);
    }
}

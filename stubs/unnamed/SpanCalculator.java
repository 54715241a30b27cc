package unnamed;

/** STAND-IN (see LineInfo): the constraints of an item from its first slot and span, as MeasureState works them out. */
public final class SpanCalculator {
    public final MeasureState state;

    public SpanCalculator(MeasureState state) {
        this.state = state;
    }

    public long span(int startSlot, int span) {
        return this.state.computeOffset(startSlot, span);
    }
}

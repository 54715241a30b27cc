/*
 * Inclusive integer range start..end on IntStepSequence, empty when start exceeds end. All empty
 * spans are equal to each other and hash to -1, whatever their bounds.
 */
package unnamed;

public final class IntSpan extends IntStepSequence implements BoundedSpan {
    /**
     * 1..0, the empty span.
     */
    public static final IntSpan EMPTY = new IntSpan(1, 0, 1);

    public IntSpan() {
        // The default span is 1..6 with step 1.
        super(1, 6, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntSpan) {
            if (!isEmpty() || !((IntSpan) obj).isEmpty()) {
                IntSpan other = (IntSpan) obj;
                if (!(this.start == other.start && this.end == other.end)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final Comparable getStart() {
        return Integer.valueOf(this.start);
    }

    @Override
    public final Comparable getEnd() {
        return Integer.valueOf(this.end);
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // A non-empty span hashes to start*31 + end; for example, 2..5 gives 67.
        return (this.start * 31) + this.end;
    }

    public final boolean contains(int i) {
        return this.start <= i && i <= this.end;
    }

    @Override
    public final boolean isEmpty() {
        return this.start > this.end;
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.end;
    }

    public IntSpan(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}

package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

/**
 * A closed range of doubles (Kotlin's start..end of doubles): a slider's bounds
 * (ComponentsKt.sliderWithLabel), read through the fields start and end.
 */
public final class ValueRange implements ClosedFloatingPointRange<Double> {
    public final double start;
    public final double end;
    /** The same bounds under the names ToggleStyle's slider reads. */
    public final double min;
    public final double max;

    public ValueRange(double start, double end) {
        this.start = start;
        this.end = end;
        this.min = start;
        this.max = end;
    }

    @Override
    public Double getStart() {
        return start;
    }

    @Override
    public Double getEndInclusive() {
        return end;
    }

    @Override
    public boolean lessThanOrEquals(Double a, Double b) {
        return a <= b;
    }

    @Override
    public boolean contains(Double value) {
        return value >= start && value <= end;
    }

    @Override
    public boolean isEmpty() {
        return !(start <= end);
    }
}

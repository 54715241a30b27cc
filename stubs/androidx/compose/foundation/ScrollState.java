// Stand-in for Compose Foundation's androidx.compose.foundation.ScrollState (Compose UI cannot be
// had here; see README "Stand-ins"): how far a scrolling container is scrolled, in pixels, and how
// far it can be. Both are snapshot state (the code reads the maxValue state itself), so layout and
// composition that read them follow a scroll.
package androidx.compose.foundation;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class ScrollState {
    public final MutableIntState value;
    public final MutableIntState maxValue;
    private float accumulator;

    public ScrollState(int initial) {
        this.value = SnapshotIntStateKt.mutableIntStateOf(initial);
        this.maxValue = SnapshotIntStateKt.mutableIntStateOf(Integer.MAX_VALUE);
    }

    public int getValue() {
        return this.value.getIntValue();
    }

    public int getMaxValue() {
        return this.maxValue.getIntValue();
    }

    /** The container measured its content: it can scroll up to max, and the position stays in 0..max. */
    public void setMaxValue$foundation(int max) {
        this.maxValue.setIntValue(max);
        if (getValue() > max) {
            this.value.setIntValue(max);
        }
    }

    public boolean getCanScrollForward() {
        return getValue() < getMaxValue();
    }

    public boolean getCanScrollBackward() {
        return getValue() > 0;
    }

    /**
     * Scrolls by delta pixels (positive scrolls forward), as far as the range allows; returns how
     * far it scrolled. Fractions of a pixel add up over calls.
     */
    public float dispatchRawDelta(float delta) {
        float absolute = getValue() + delta + this.accumulator;
        float clamped = Math.max(0f, Math.min(absolute, getMaxValue()));
        boolean changed = absolute != clamped;
        float consumed = clamped - getValue();
        int rounded = Math.round(consumed);
        this.value.setIntValue(getValue() + rounded);
        this.accumulator = consumed - rounded;
        return changed ? consumed : delta;
    }
}

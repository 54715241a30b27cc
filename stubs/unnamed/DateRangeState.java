package unnamed;

import java.util.Locale;
import kotlin.ranges.IntRange;

/**
 * STAND-IN for Material 3's date range picker state as its saver restores it (DispatchFunction
 * kind 21): the selected start and end (UTC millis, null when not picked), the years shown, the
 * display mode, and the formatter with its locale.
 */
public final class DateRangeState {
    public final Long selectedStart;
    public final Long selectedEnd;
    public final IntRange yearRange;
    public final int displayMode;
    public final DateFormatter formatter;
    public final Locale locale;

    public DateRangeState(Long selectedStart, Long selectedEnd, IntRange yearRange, int displayMode, DateFormatter formatter, Locale locale) {
        this.selectedStart = selectedStart;
        this.selectedEnd = selectedEnd;
        this.yearRange = yearRange;
        this.displayMode = displayMode;
        this.formatter = formatter;
        this.locale = locale;
    }
}

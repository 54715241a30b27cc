// Stand-in for Compose Material 3's androidx.compose.material3.DatePickerState (Material 3 cannot be
// had here; see README "Stand-ins"): the day picked (UTC midnight, null for none), the month shown,
// the years offered, which days may be picked (selectableDates, a state the picker's caller sets
// on each composition) and the locale of the calendar; saved as a list (save, restore).
package androidx.compose.material3;

import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.ranges.IntRange;

public final class DatePickerState {
    public final IntRange yearRange;
    public final Locale locale;
    public final MutableState<SelectableDates> selectableDates;
    private final MutableState<Long> selectedDateMillis;
    private final MutableState<Long> displayedMonthMillis;

    public DatePickerState(Long initialSelectedDateMillis, Long initialDisplayedMonthMillis, IntRange yearRange,
            SelectableDates selectableDates, Locale locale) {
        this.yearRange = yearRange;
        this.locale = locale;
        this.selectableDates = SnapshotStateKt.mutableStateOf(selectableDates, SnapshotStateKt.structuralEqualityPolicy());
        // The day picked is kept as its UTC midnight.
        Long day = initialSelectedDateMillis == null ? null : Math.floorDiv(initialSelectedDateMillis, DAY) * DAY;
        this.selectedDateMillis = SnapshotStateKt.mutableStateOf(day, SnapshotStateKt.structuralEqualityPolicy());
        long shown = initialDisplayedMonthMillis != null ? initialDisplayedMonthMillis
                : initialSelectedDateMillis != null ? initialSelectedDateMillis : System.currentTimeMillis();
        this.displayedMonthMillis = SnapshotStateKt.mutableStateOf(CalendarMonth.of(shown, locale).startUtcTimeMillis,
                SnapshotStateKt.structuralEqualityPolicy());
    }

    /** A day in milliseconds. */
    public static final long DAY = 24L * 60 * 60 * 1000;

    public Long getSelectedDateMillis() {
        return this.selectedDateMillis.getValue();
    }

    public void setSelectedDateMillis(Long utcTimeMillis) {
        this.selectedDateMillis.setValue(utcTimeMillis);
    }

    /** The first day of the month shown (UTC). */
    public long getDisplayedMonthMillis() {
        return this.displayedMonthMillis.getValue();
    }

    public void setDisplayedMonthMillis(long utcTimeMillis) {
        this.displayedMonthMillis.setValue(CalendarMonth.of(utcTimeMillis, this.locale).startUtcTimeMillis);
    }

    public IntRange getYearRange() {
        return this.yearRange;
    }

    /** The state saved: the day picked, the month shown, the first and last year. */
    public static List<Object> save(DatePickerState state) {
        return Arrays.asList(state.getSelectedDateMillis(), state.getDisplayedMonthMillis(), state.yearRange.getFirst(),
                state.yearRange.getLast());
    }

    public static DatePickerState restore(List<?> saved, SelectableDates selectableDates, Locale locale) {
        return new DatePickerState((Long) saved.get(0), (Long) saved.get(1),
                new IntRange((Integer) saved.get(2), (Integer) saved.get(3)), selectableDates, locale);
    }
}

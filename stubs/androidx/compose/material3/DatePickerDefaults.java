// Stand-in for Compose Material 3's androidx.compose.material3.DatePickerDefaults (Material 3 cannot
// be had here; see README "Stand-ins"): the years a date picker offers by default.
package androidx.compose.material3;

import kotlin.ranges.IntRange;

public final class DatePickerDefaults {
    public static final DatePickerDefaults INSTANCE = new DatePickerDefaults();
    public static final IntRange YearRange = new IntRange(1900, 2100);

    private DatePickerDefaults() {
    }
}

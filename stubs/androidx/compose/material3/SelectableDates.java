// Stand-in for Compose Material 3's androidx.compose.material3.SelectableDates (Material 3 cannot be
// had here; see README "Stand-ins"): which days and years a date picker lets the user pick.
package androidx.compose.material3;

public interface SelectableDates {
    boolean isSelectableDate(long utcTimeMillis);

    default boolean isSelectableYear(int year) {
        return true;
    }
}

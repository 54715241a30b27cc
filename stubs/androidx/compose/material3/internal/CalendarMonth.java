// Stand-in for Compose Material 3's androidx.compose.material3.internal.CalendarMonth (Material 3
// cannot be had here; see README "Stand-ins"): one month of the date picker's calendar (UTC days),
// its year and month (1 to 12), its days, how many days of the week come before its first day in
// the locale's week, and the UTC time its first day starts.
package androidx.compose.material3.internal;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class CalendarMonth {
    public final int year;
    public final int month;
    public final int numberOfDays;
    public final int daysFromStartOfWeekToFirstOfMonth;
    public final long startUtcTimeMillis;

    public CalendarMonth(int year, int month, Locale locale) {
        Calendar calendar = utcCalendar(locale);
        calendar.clear();
        calendar.set(year, month - 1, 1);
        this.year = year;
        this.month = month;
        this.numberOfDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        this.daysFromStartOfWeekToFirstOfMonth = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
        this.startUtcTimeMillis = calendar.getTimeInMillis();
    }

    /** The month a UTC time falls in. */
    public static CalendarMonth of(long utcTimeMillis, Locale locale) {
        Calendar calendar = utcCalendar(locale);
        calendar.setTimeInMillis(utcTimeMillis);
        return new CalendarMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, locale);
    }

    /** The month this many months after this one (before it when negative). */
    public CalendarMonth plusMonths(int months, Locale locale) {
        int index = this.year * 12 + this.month - 1 + months;
        return new CalendarMonth(index / 12, index % 12 + 1, locale);
    }

    public static Calendar utcCalendar(Locale locale) {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"), locale);
    }
}

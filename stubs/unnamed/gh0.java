package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * STAND-IN for Compose Material3's date picker calendar model (CalendarModel, internal to
 * material3) under the code's name: the calendar the date picker reads (the first commit's
 * LegacyCalendarModel is one). Its members by the code's names: a formats a UTC time with a
 * pattern, b the date of a time, c the input format of a locale, d the first day of the week (1
 * Monday .. 7 Sunday), e the month of a year and month, f the month of a time, g the month of a
 * date, h today, i the weekday names (full, short; Monday first), j parses a date, k adds months.
 * b is the formatters kept per pattern and locale.
 */
public abstract class gh0 {
    public final Locale locale;
    public final LinkedHashMap b = new LinkedHashMap();

    public gh0(Locale locale) {
        this.locale = locale;
    }

    public abstract String a(long utcTimeMillis, String pattern, Locale locale);

    public abstract eh0 b(long timeInMillis);

    public abstract m71 c(Locale locale);

    public abstract int d();

    public abstract jh0 e(int year, int month);

    public abstract jh0 f(long timeInMillis);

    public abstract jh0 g(eh0 date);

    public abstract eh0 h();

    public abstract List i();

    public abstract eh0 j(String date, String pattern, Locale locale);

    public abstract jh0 k(jh0 from, int addedMonths);
}

package unnamed;

/**
 * STAND-IN for Compose Material3's CalendarMonth under the code's name: a month (a the year, b the
 * month 1-12), its number of days (c), the days of its first week before the 1st (d) and the UTC
 * time of its first day (e).
 */
public final class jh0 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;
    public final long e;

    public jh0(int year, int month, int numberOfDays, int daysFromStartOfWeekToFirstOfMonth, long startUtcTimeMillis) {
        this.a = year;
        this.b = month;
        this.c = numberOfDays;
        this.d = daysFromStartOfWeekToFirstOfMonth;
        this.e = startUtcTimeMillis;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof jh0 && ((jh0) other).e == this.e;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.e);
    }
}

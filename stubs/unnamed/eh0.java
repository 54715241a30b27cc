package unnamed;

/**
 * STAND-IN for Compose Material3's CalendarDate under the code's name: a day (r the year, s the
 * month 1-12, t the day of the month) and its UTC midnight in milliseconds (u).
 */
public final class eh0 implements Comparable<eh0> {
    public final int r;
    public final int s;
    public final int t;
    public final long u;

    public eh0(int year, int month, int dayOfMonth, long utcTimeMillis) {
        this.r = year;
        this.s = month;
        this.t = dayOfMonth;
        this.u = utcTimeMillis;
    }

    @Override
    public int compareTo(eh0 other) {
        return Long.compare(this.u, other.u);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof eh0 && ((eh0) other).u == this.u;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.u);
    }
}

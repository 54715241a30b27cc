package unnamed;

import java.util.Calendar;

/**
 * The one calendar the statistics turn record times into months with (a statistics file holds
 * one month's records); its users lock it while they set and read it.
 */
public final class StatisticsCalendar {
    public static final Calendar calendar = Calendar.getInstance();

    private StatisticsCalendar() {
    }
}

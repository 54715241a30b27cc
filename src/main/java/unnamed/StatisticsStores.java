package unnamed;

/**
 * Statistics store helpers (a merged class: only the statistics log tag is here).
 */
public final class StatisticsStores {
    public static final LogTag LOG = new LogTag("statistics");
}

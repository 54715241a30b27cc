package unnamed;

/**
 * The record count of one statistics file on the server (GET statistics, POST statistics/files):
 * its installation id and month, which name the file ("<installationId>-<month>"), and how many
 * records the server holds. StatisticsFileCountSerializer reads and writes it.
 */
public final class StatisticsFileCount {
    public final String installationId;
    public final int month;
    public final int count;

    /** The decoding constructor: seenFields has bit 0 for installationId, 1 for month, 2 for count. */
    public StatisticsFileCount(int seenFields, int month, int count, String installationId) {
        if (7 != (seenFields & 7)) {
            IndexChecker.throwMissingFields(seenFields, 7, StatisticsFileCountSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.installationId = installationId;
        this.month = month;
        this.count = count;
    }

    /** The file's name: the installation id and the month joined by "-". */
    public final String key() {
        return installationId + "-" + month;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatisticsFileCount)) {
            return false;
        }
        StatisticsFileCount count = (StatisticsFileCount) other;
        return installationId.equals(count.installationId) && month == count.month && this.count == count.count;
    }

    @Override
    public final int hashCode() {
        return (installationId.hashCode() * 31 + month) * 31 + count;
    }

    @Override
    public final String toString() {
        return "StatisticsFileCount(installationId=" + installationId + ", month=" + month + ", count=" + count + ")";
    }
}

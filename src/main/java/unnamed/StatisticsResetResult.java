/*
 * Holds a single reset time as a long and compares, hashes and prints by that field alone.
 * Construction takes a bit mask whose bit 0 must mark the value as present, checked against
 * StatisticsResetResultSerializer's descriptor.
 */
package unnamed;

public final class StatisticsResetResult {
    public static final StatisticsResetResultCompanion Companion = new StatisticsResetResultCompanion();
    public final long resetTime;

    /**
     * Bit 0 of i marks resetTime as present. Without it, throwMissingFields reports the field and throw null
     * ends construction.
     */
    public StatisticsResetResult(int i, long j) {
        if (1 != (i & 1)) {
            IndexChecker.throwMissingFields(i, 1, StatisticsResetResultSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.resetTime = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatisticsResetResult)) {
            return false;
        }
        // Equality and hashCode both depend only on resetTime, so equal instances hash alike.
        return this.resetTime == ((StatisticsResetResult) obj).resetTime;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.resetTime);
    }

    @Override
    public final String toString() {
        return Helpers.concatLongStrings(this.resetTime, "StatisticsResetResult(resetTime=", ")");
    }
}

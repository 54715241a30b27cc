/*
 * A result holding a list of StatisticsFileCount entries, with equality and hash taken from that
 * list. SERIALIZERS has one element, built lazily from StatisticsFileCountListFactory in
 * PUBLICATION mode. Under that mode, concurrent first reads may each run the factory, but all of
 * them get the first stored value.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class StatisticsUploadResult {
    public final List<StatisticsFileCount> files;
    public static final Lazy[] SERIALIZERS;
    public static final StatisticsUploadResultCompanion Companion = new StatisticsUploadResultCompanion();

    static {
        Function0 factory = new StatisticsFileCountListFactory();
        SERIALIZERS = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory)};
    }

    /**
     * Bit 0 of seen must be set, or throwMissingFields throws. files is not null-checked, and hashCode would
     * throw on null.
     */
    public StatisticsUploadResult(int seen, List<StatisticsFileCount> files) {
        if (1 != (seen & 1)) {
            IndexChecker.throwMissingFields(seen, 1, StatisticsUploadResultSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.files = files;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StatisticsUploadResult)) {
            return false;
        } else {
            StatisticsUploadResult result = (StatisticsUploadResult)other;
            // Equality is decided by sm2.u on the two lists alone.
            return sm2.u(this.files, result.files);
        }
    }

    @Override
    public final int hashCode() {
        return this.files.hashCode();
    }

    @Override
    public final String toString() {
        return "StatisticsUploadResult(files=" + this.files + ")";
    }
}

/*
 * Immutable page of leaderboard results with the page number, page count, total entry count and
 * entry list, plus value equality and a serializer hook. Direct construction takes the four
 * values. The decoding constructor also takes a bitmask of the fields that were read and rejects
 * any page missing one. The static initializer prepares one child serializer slot per property,
 * and only the list property gets a serializer, built lazily on first use.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import java.util.List;
import kotlinx.serialization.KSerializer;

public final class LeaderboardResult {
    public static final LeaderboardResultCompanion Companion;
    public final int pageNumber;
    public final int totalPages;
    public final int totalEntries;
    public final List<LeaderboardEntry> entries;
    /**
     * One slot per property in declaration order; the three int slots stay null and only the
     * entries slot holds a lazy serializer.
     */
    public static final Lazy[] $childSerializers;

    public LeaderboardResult(int pageNumber, int totalPages, int totalEntries, List entries) {
        this.pageNumber = pageNumber;
        this.totalPages = totalPages;
        this.totalEntries = totalEntries;
        this.entries = entries;
    }

    static {
        Companion = new LeaderboardResultCompanion();
        NodeSetter entriesSerializer = new NodeSetter((byte) 4);
        Lazy[] serializers = new Lazy[4];
        serializers[0] = null;
        serializers[1] = null;
        serializers[2] = null;
        // PUBLICATION mode lets several threads race to build the serializer, and all of them then
        // see a single published result.
        serializers[3] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, entriesSerializer);
        $childSerializers = serializers;
    }

    /**
     * Used when decoding: bit n of seenFields marks property n as read, so 15 (binary 1111) means
     * all four were read. For example, seenFields 7 lacks bit 3, the entries, and so goes to the
     * missing-field error.
     */
    public LeaderboardResult(int seenFields, int pageNumber, int totalPages, int totalEntries, List entries) {
        // All four properties must be present in the decoded field mask
        if(15 != (seenFields & 15)) {
            MathUtils.throwMissingFieldException(seenFields, 15, LeaderboardResultSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.pageNumber = pageNumber;
        this.totalPages = totalPages;
        this.totalEntries = totalEntries;
        this.entries = entries;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof LeaderboardResult)) {
            return false;
        }
        if(this.pageNumber != ((LeaderboardResult)other).pageNumber) {
            return false;
        }
        if(this.totalPages != ((LeaderboardResult)other).totalPages) {
            return false;
        }
        if(this.totalEntries != ((LeaderboardResult)other).totalEntries) {
            return false;
        }
        return ComposeUtils.objectsEqual(this.entries, ((LeaderboardResult)other).entries);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, starting from the page number times 31, and adds
        // the entries list's hash last.
        int hash = Integer.hashCode(this.pageNumber) * 0x1F;
        int withPages = HashCombiner.mix(this.totalPages, hash, 31);
        int withTotal = HashCombiner.mix(this.totalEntries, withPages, 31);
        return this.entries.hashCode() + withTotal;
    }

    @Override
    public final String toString() {
        return "LeaderboardResult(pageNumber=" + this.pageNumber + ", totalPages=" + this.totalPages + ", totalEntries=" + this.totalEntries + ", entries=" + this.entries + ")";
    }

    /** The JSON serializer of a page (the Kotlin callers' LeaderboardResult.serializer()). */
    public static KSerializer<LeaderboardResult> serializer() {
        return LeaderboardResultSerializer.INSTANCE;
    }
}

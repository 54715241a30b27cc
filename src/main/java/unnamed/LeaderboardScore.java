/*
 * Holds one leaderboard score entry, made of four node numbers, a scoring version, the score and
 * its timestamp, compared and hashed by value over all seven fields. The short constructor fills
 * node0 with 5, node2 and node3 with 0 and scoringVersion with 1; the long one takes every field
 * plus a mask of the fields that were read.
 */
package unnamed;

public final class LeaderboardScore {
    public static final LeaderboardScoreCompanion Companion = new LeaderboardScoreCompanion();
    public final long datetime;
    public final int node0;
    public final int node1;
    public final int node2;
    public final int node3;
    public final int score;
    public final int scoringVersion;

    public LeaderboardScore(int node1, int score, long datetime) {
        this.node0 = 5;
        this.node1 = node1;
        this.node2 = 0;
        this.node3 = 0;
        this.scoringVersion = 1;
        this.score = score;
        this.datetime = datetime;
    }

    public LeaderboardScore(int seenFields, int node0, int node1, int node2, int node3, int scoringVersion, int score, long datetime) {
        // All seven low bits of the mask must be set: a mask of 63 gives 63 & 127 = 63, not 127,
        // so it is reported as having missing fields.
        if (127 != (seenFields & 127)) {
            IndexChecker.throwMissingFields(seenFields, 127, LeaderboardScoreSerializer.INSTANCE.getDescriptor());
            // The explicit throw keeps control from reaching the assignments if the call above
            // ever returns.
            throw null;
        }
        this.node0 = node0;
        this.node1 = node1;
        this.node2 = node2;
        this.node3 = node3;
        this.scoringVersion = scoringVersion;
        this.score = score;
        this.datetime = datetime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeaderboardScore)) {
            return false;
        }
        LeaderboardScore leaderboardScore = (LeaderboardScore) obj;
        if (this.node0 != leaderboardScore.node0) {
            return false;
        }
        if (this.node1 != leaderboardScore.node1) {
            return false;
        }
        if (this.node2 != leaderboardScore.node2) {
            return false;
        }
        if (this.node3 != leaderboardScore.node3) {
            return false;
        }
        if (this.scoringVersion != leaderboardScore.scoringVersion) {
            return false;
        }
        if (this.score != leaderboardScore.score) {
            return false;
        }
        return this.datetime == leaderboardScore.datetime;
    }

    @Override
    public final int hashCode() {
        // Folds node0 through score in declaration order with multiplier 31, then adds the
        // datetime hash, using the same fields as equals.
        return Long.hashCode(this.datetime) + HashCombiner.combineInt(this.score, HashCombiner.combineInt(this.scoringVersion, HashCombiner.combineInt(this.node3, HashCombiner.combineInt(this.node2, HashCombiner.combineInt(this.node1, Integer.hashCode(this.node0) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Output reads like LeaderboardScore(node0=5, node1=2, node2=0, node3=0, scoringVersion=1,
        // score=900, datetime=1000), built in three appended pieces.
        StringBuilder builder = HashCombiner.startWithInts("LeaderboardScore(node0=", this.node0, ", node1=", this.node1, ", node2=");
        ArrayLengths.appendIntPair(builder, this.node2, ", node3=", this.node3, ", scoringVersion=");
        ArrayLengths.appendIntPair(builder, this.scoringVersion, ", score=", this.score, ", datetime=");
        return Helpers.appendLong(this.datetime, ")", builder);
    }
}

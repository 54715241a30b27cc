/*
 * An immutable record of one leaderboard row with nine fields and value-based equality. The
 * constructor that takes seen serves LeaderboardEntrySerializer. Bits 0 to 5 of seen (mask 63)
 * must all be set, or da3.R is called and the constructor throws. Bits 6, 7 and 8 say whether
 * userAvatar, initial and color were present; each missing one is left null. serializer() returns
 * that same serializer instance.
 */
package unnamed;

public final class LeaderboardEntry {
    public final int row;
    public final int rank;
    public final int score;
    public final long datetime;
    public final int userId;
    public final String userName;
    public final String userAvatar;
    public final String initial;
    public final String color;
    public static final LeaderboardEntryCompanion Companion = new LeaderboardEntryCompanion();

    public LeaderboardEntry(int seen, int row, int rank, int score, long datetime, int userId, String userName, String userAvatar, String initial, String color) {
        super();
        // For example, seen 127 passes the check (127 & 63 is 63) and keeps userAvatar, because
        // 127 has bit 64, while initial and color become null. Seen 62 fails because bit 0 is
        // clear.
        if (63 != (seen & 63)) {
            da3.R(seen, 63, LeaderboardEntrySerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.row = row;
        this.rank = rank;
        this.score = score;
        this.datetime = datetime;
        this.userId = userId;
        this.userName = userName;
        if ((seen & 64) == 0) {
            this.userAvatar = null;
        } else {
            this.userAvatar = userAvatar;
        }

        if ((seen & 128) == 0) {
            this.initial = null;
        } else {
            this.initial = initial;
        }

        if ((seen & 256) == 0) {
            this.color = null;
        } else {
            this.color = color;
        }

    }

    @Override
    public final boolean equals(Object other) {
        // Compares all nine fields in declaration order and returns false at the first difference;
        // the four strings are compared through sm2.u.
        if (this == other) {
            return true;
        } else if (!(other instanceof LeaderboardEntry)) {
            return false;
        } else {
            LeaderboardEntry entry = (LeaderboardEntry)other;
            if (this.row != entry.row) {
                return false;
            } else if (this.rank != entry.rank) {
                return false;
            } else if (this.score != entry.score) {
                return false;
            } else if (this.datetime != entry.datetime) {
                return false;
            } else if (this.userId != entry.userId) {
                return false;
            } else if (!sm2.u(this.userName, entry.userName)) {
                return false;
            } else if (!sm2.u(this.userAvatar, entry.userAvatar)) {
                return false;
            } else if (!sm2.u(this.initial, entry.initial)) {
                return false;
            } else {
                return sm2.u(this.color, entry.color);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain over the fields in declaration order. Each of the three
        // nullable strings counts as 0 when null, and color is added last without a final
        // multiply.
        int result = Integer.hashCode(this.row) * 31;
        result = HashCombiner.hashInt(this.rank, result, 31);
        result = Helpers.hashLong(HashCombiner.hashInt(this.score, result, 31), 31, this.datetime);
        result = HashCombiner.hashString(HashCombiner.hashInt(this.userId, result, 31), 31, this.userName);
        result = (result + (this.userAvatar == null ? 0 : this.userAvatar.hashCode())) * 31;
        result = (result + (this.initial == null ? 0 : this.initial.hashCode())) * 31;
        return result + (this.color != null ? this.color.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // startBuilder receives the first two labels and values. The remaining fields are appended
        // in order, and finishBuilder is given color and the closing parenthesis.
        StringBuilder builder = HashCombiner.startBuilder("LeaderboardEntry(row=", this.row, ", rank=", this.rank, ", score=");
        builder.append(this.score);
        builder.append(", datetime=");
        builder.append(this.datetime);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(", userName=");
        builder.append(this.userName);
        Helpers.appendQuad(builder, ", userAvatar=", this.userAvatar, ", initial=", this.initial);
        return HashCombiner.finishBuilder(builder, ", color=", this.color, ")");
    }

    /**
     * This constructor applies no presence mask: userAvatar, initial and color are stored as
     * given, even when null, and only userName is null-checked.
     */
    public LeaderboardEntry(int row, int rank, int score, long datetime, int userId, String userName, String userAvatar, String initial, String color) {
        super();
        userName.getClass();
        this.row = row;
        this.rank = rank;
        this.score = score;
        this.datetime = datetime;
        this.userId = userId;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.initial = initial;
        this.color = color;
    }


    /** The JSON serializer of a place (the Kotlin callers' LeaderboardEntry.serializer()). */
    public static kotlinx.serialization.KSerializer<LeaderboardEntry> serializer() {
        return LeaderboardEntrySerializer.INSTANCE;
    }
}

/*
 * Value holder for a card's content whose equality covers all three fields, so two loads with
 * equal title, subtitle and table compare equal.
 */
package unnamed;

import java.util.Objects;

/** A custom-program leaderboard card's content: the program's title, the subtitle and the table. */
public final class LeaderboardContent {
    public final String title;
    public final String subtitle;
    public final LeaderboardData table;

    public LeaderboardContent(String title, String subtitle, LeaderboardData table) {
        this.title = title;
        this.subtitle = subtitle;
        this.table = table;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null, and Objects.equals lets null fields match.
        if (!(other instanceof LeaderboardContent)) {
            return false;
        }
        LeaderboardContent that = (LeaderboardContent) other;
        return Objects.equals(this.title, that.title) && Objects.equals(this.subtitle, that.subtitle)
                && Objects.equals(this.table, that.table);
    }

    @Override
    public int hashCode() {
        // Hash built from the same three fields, keeping it consistent with equals.
        return Objects.hash(this.title, this.subtitle, this.table);
    }
}

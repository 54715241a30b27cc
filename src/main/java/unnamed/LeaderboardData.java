package unnamed;

import java.util.List;
import kotlinx.collections.immutable.ImmutableList;

/**
 * One leaderboard table (LeaderboardKt.leaderboard): its layout, the column headers, the rows
 * (each a list of cell texts, one per column) and, for each row, one action per cell (null: the
 * cell is not clickable).
 */
public class LeaderboardData {
    public final LeaderboardLayout layout;
    public final List headers;
    public final ImmutableList rows;
    public final List actions;

    public LeaderboardData(LeaderboardLayout layout, List headers, ImmutableList rows, List actions) {
        this.layout = layout;
        this.headers = headers;
        this.rows = rows;
        this.actions = actions;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LeaderboardData)) {
            return false;
        }
        LeaderboardData data = (LeaderboardData) other;
        return this.layout == data.layout && this.headers.equals(data.headers) && this.rows.equals(data.rows)
                && this.actions.equals(data.actions);
    }

    @Override
    public int hashCode() {
        return ((this.layout.hashCode() * 31 + this.headers.hashCode()) * 31 + this.rows.hashCode()) * 31
                + this.actions.hashCode();
    }
}

package unnamed;

import java.util.List;
import kotlinx.collections.immutable.ImmutableList;

/** Holder: LeaderboardArrayFactory's name for a leaderboard table (LeaderboardData). */
public final class TableData extends LeaderboardData {
    public TableData(LeaderboardLayout layout, List headers, ImmutableList rows, List actions) {
        super(layout, headers, rows, actions);
    }
}

package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The texts the leaderboards screen shows above its scores (MiscHelper.LeaderboardScoreText reads
 * them through the container's getLeaderboardState(): the edition's name and title, for CET only,
 * and the player's name). The first commit sets none of them: they stay null.
 */
public final class LeaderboardState {
    public final MutableState editionName = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState editionTitle = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState playerName = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}

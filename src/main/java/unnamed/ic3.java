package unnamed;

/**
 * R8-merged class. `j` opens a game mode's leaderboard (AppHelper.submitScore: node0 the mode,
 * node1/node2 the level and chapter; mask bit 8 leaves node2 at 0). Other parts add their own
 * members.
 */
public final class ic3 {
    private ic3() {
    }

    public static void j(String id, GameMode mode, int node1, int node2, int mask) {
        AppHelper.submitScore(id, mode, node1, node2, mask);
    }
}

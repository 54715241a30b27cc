package unnamed;

public enum SyncState {
    NONE,
    SYNCING_DATA,
    GETTING_USER_LIST,
    REMOVING_USERS,
    // The program view model's loading of its leaderboard scores (CustomProgramViewModel3).
    LOADING_SCORES
}

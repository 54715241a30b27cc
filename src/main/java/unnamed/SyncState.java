package unnamed;

public enum SyncState {
    NONE,
    SYNCING_DATA,
    GETTING_USER_LIST,
    REMOVING_USERS
}

package unnamed;

/**
 * What the login screen is waiting for (LoginViewModel.progress; NONE when nothing): the signed-in
 * user from the API, an e-mail code being created or checked, the user being created or updated,
 * the account's data being synced.
 */
public enum ProgressState {
    NONE,
    GETTING_API_USER,
    CREATING_EMAIL_AUTH_CODE,
    POSTING_EMAIL_AUTH_CODE,
    CREATING_USER,
    UPDATING_USER,
    SYNCING_DATA
}

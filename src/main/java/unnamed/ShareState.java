package unnamed;

/**
 * What a custom-program share screen (ShareController) waits to do once the user has signed in:
 * nothing, share the program (CREATE), join the shared one (JOIN), or only clear its flag after
 * the sign-in (SIGN_IN).
 */
public enum ShareState {
    NONE,
    CREATE,
    JOIN,
    SIGN_IN
}

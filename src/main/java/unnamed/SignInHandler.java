package unnamed;

/**
 * The sign-in screen's handler as ComposeBlock 15 names it (its screen-active work is a ScreenJob,
 * kind 8). No file of the first commit makes one.
 */
public final class SignInHandler {
}

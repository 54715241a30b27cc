package unnamed;

/**
 * Which sign-in screen the login dialog shows (LoginViewModel.step): the provider buttons, the
 * class-code entry, the e-mail entry, the e-mail's confirmation code, and the user's name (and
 * e-mail, for a class-code user) after the sign-in.
 */
public enum LoginStep {
    BUTTONS,
    CODE,
    EMAIL,
    EMAIL_CODE,
    USER_INFO
}

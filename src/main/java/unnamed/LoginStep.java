package unnamed;

/**
 * The login screen's steps (LoginViewModel.step): the provider buttons, the e-mail address, the
 * code sent by e-mail, a sign-in code, and the user's details after the first sign-in.
 */
public enum LoginStep {
    BUTTONS,
    EMAIL,
    EMAIL_CODE,
    CODE,
    USER_INFO
}

package unnamed;

/** Holder: the sign-in screens' name for the e-mail code's form (CodeValidator). */
public final class LoginValidators {
    private LoginValidators() {
    }

    public static final CodeValidator codeValidator = CodeValidator.instance;
}

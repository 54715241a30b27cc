package unnamed;

/**
 * The form of the confirmation code sent to an e-mail address: four digits (the confirmation
 * field takes four characters and shows "0000" as its hint). The login accepts a code only in
 * this form (the confirm button, LoginViewModel.submitEmailCode).
 */
public final class CodeValidator {
    public static final CodeValidator instance = new CodeValidator();

    public static final int LENGTH = 4;

    public boolean isValid(CharSequence code) {
        if (code == null || code.length() != LENGTH) {
            return false;
        }
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}

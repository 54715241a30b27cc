package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The name field's keyboard action after the sign-in (kind 4): for a class-code user the e-mail
 * field below it takes the focus; otherwise the name is saved as the save button saves it, once
 * it is valid (SignInScreensKt.isValidUsername).
 */
public final class UsernameSubmitAction implements Function0<Unit> {
    public final LoginViewModel loginViewModel;
    public final FocusRequester emailFocus;
    public final FocusManager focusManager;
    public final TextFieldState nameField;
    public final TextFieldState emailField;
    public final byte kind;

    public UsernameSubmitAction(LoginViewModel loginViewModel, FocusRequester emailFocus, FocusManager focusManager,
            TextFieldState nameField, TextFieldState emailField, byte kind) {
        this.loginViewModel = loginViewModel;
        this.emailFocus = emailFocus;
        this.focusManager = focusManager;
        this.nameField = nameField;
        this.emailField = emailField;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (this.loginViewModel.isCodeRequired()) {
            this.emailFocus.requestFocus();
        } else if (SignInScreensKt.isValidUsername(this.nameField, this.loginViewModel, this.emailField)) {
            ProfileSaveAction.save(this.focusManager, this.loginViewModel, this.nameField, this.emailField);
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Saves the user's name (and e-mail, asked of a class-code user) after the sign-in: the save
 * button (kind 1, enabled only while SignInScreensKt.isValidUsername holds) and the e-mail
 * field's keyboard action (kind 0, which does nothing while the form is not valid). The focus is
 * cleared and LoginViewModel.createOrUpdateUser gets the trimmed name and the e-mail as typed.
 */
public final class ProfileSaveAction implements Function0<Unit> {
    public final FocusManager focusManager;
    public final LoginViewModel loginViewModel;
    public final TextFieldState nameField;
    public final TextFieldState emailField;
    public final byte kind;

    public ProfileSaveAction(FocusManager focusManager, LoginViewModel loginViewModel, TextFieldState nameField,
            TextFieldState emailField, byte kind) {
        this.focusManager = focusManager;
        this.loginViewModel = loginViewModel;
        this.nameField = nameField;
        this.emailField = emailField;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (this.kind == 0 && !SignInScreensKt.isValidUsername(this.nameField, this.loginViewModel, this.emailField)) {
            return Unit.INSTANCE;
        }
        save(this.focusManager, this.loginViewModel, this.nameField, this.emailField);
        return Unit.INSTANCE;
    }

    static void save(FocusManager focusManager, LoginViewModel loginViewModel, TextFieldState nameField,
            TextFieldState emailField) {
        focusManager.clearFocus(false);
        loginViewModel.createOrUpdateUser(nameField.getText().toString().trim(), emailField.getText().toString());
    }
}

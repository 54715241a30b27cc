package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends one sign-in form field (the keyboard's action and the screen's button do the same): the
 * focus is cleared, then the field's text goes to the view model. Kinds 0 and 1 the class code
 * (submitCode), 2 and 3 the e-mail's confirmation code (submitEmailCode), 4 and 5 the e-mail
 * address (submitEmail).
 */
public final class FieldSubmitAction implements Function0<Unit> {
    public final FocusManager focusManager;
    public final LoginViewModel loginViewModel;
    public final TextFieldState field;
    public final byte kind;

    public FieldSubmitAction(FocusManager focusManager, LoginViewModel loginViewModel, TextFieldState field, byte kind) {
        this.focusManager = focusManager;
        this.loginViewModel = loginViewModel;
        this.field = field;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.focusManager.clearFocus(false);
        String text = this.field.getText().toString();
        switch (this.kind) {
            case 0:
            case 1:
                this.loginViewModel.submitCode(text);
                break;
            case 2:
            case 3:
                this.loginViewModel.submitEmailCode(text);
                break;
            default:
                this.loginViewModel.submitEmail(text);
                break;
        }
        return Unit.INSTANCE;
    }
}

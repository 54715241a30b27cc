package unnamed;

import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The cancel button of the e-mail (kind 0), class-code (1) and confirmation-code (2) screens: the
 * focus is cleared and the login goes back to the provider buttons (LoginViewModel.reset).
 */
public final class CancelAction implements Function0<Unit> {
    public final FocusManager focusManager;
    public final LoginViewModel loginViewModel;
    public final byte kind;

    public CancelAction(FocusManager focusManager, LoginViewModel loginViewModel, byte kind) {
        this.focusManager = focusManager;
        this.loginViewModel = loginViewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.focusManager.clearFocus(false);
        this.loginViewModel.reset();
        return Unit.INSTANCE;
    }
}

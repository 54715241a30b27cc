/*
 * Composes the login view model's current step as one vertically scrolling column, centred across
 * the width. invoke reads the step once, builds a content lambda that picks that step's screen,
 * and lays it out with a column measure policy inside a full-size vertical scroll.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The login dialog's content (SignInScreensKt.authScreen): the screen of the view model's current
 * step, centred across the width and scrolling when it is taller than the dialog: the provider
 * buttons, the class code, the e-mail, its confirmation code, or the user's name after the
 * sign-in.
 */
public final class LoginContent implements Function2<Composer, Integer, Unit> {
    public final String message;
    public final LoginViewModel loginViewModel;

    public LoginContent(String message, LoginViewModel loginViewModel) {
        this.message = message;
        this.loginViewModel = loginViewModel;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When the low two bits equal 2, no argument changed, so a composer that may skip jumps to
        // the group end and keeps the content it already shows.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        LoginViewModel viewModel = this.loginViewModel;
        // The step is read once per composition and captured by the lambda below, so a new step
        // appears only after a recomposition.
        LoginStep step = viewModel.currentStep();
        Function2<Composer, Integer, Unit> screen = (c, ch) -> {
            // Keying the group by the step's ordinal makes the composer drop the old screen's
            // state when the step changes, e.g. EMAIL (1) to EMAIL_CODE (2).
            c.startReplaceGroup(step.ordinal());
            switch (step) {
                case CODE:
                    SignInScreensKt.signInCodeScreen(viewModel, c, 0);
                    break;
                case EMAIL:
                    SignInScreensKt.emailEntryScreen(viewModel, c, 0);
                    break;
                case EMAIL_CODE:
                    SignInScreensKt.emailConfirmationScreen(viewModel, c, 0);
                    break;
                case USER_INFO:
                    SignInScreensKt.usernameScreen(viewModel, c, 0);
                    break;
                // BUTTONS, the only step without its own case, gets the provider-button screen
                // here.
                default:
                    SignInScreensKt.signInScreen(viewModel, c, 0);
                    break;
            }
            c.endReplaceGroup();
            return Unit.INSTANCE;
        };
        // The scroll state starts at offset 0 and is remembered, so the offset is kept across
        // recompositions.
        Modifier modifier = ScrollKt.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1f),
                ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
        LayoutKt.Layout(screen, modifier, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally,
                composer, 0), composer, 0, 0);
        return Unit.INSTANCE;
    }
}

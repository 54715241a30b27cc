/*
 * A static textField entry point that passes every argument, unchanged and in the same order, to
 * FormFields.TextField and adds no behaviour of its own.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;

/** Holder: the sign-in screens' name for the app's text field, FormFields.TextField. */
public final class InputFields {
    private InputFields() {
    }

    /**
     * changed, changed1 and defaults are Compose's bit masks, and defaults marks the arguments
     * left out, so passing them on untouched leaves TextField to decide what each left-out
     * argument becomes.
     */
    public static void textField(TextFieldState state, TextStyleDefaults style, Modifier modifier, String label,
            String description, String error, int maxLength, boolean showCounter, TextFieldLineLimits lineLimits,
            KeyboardOptions options, InputTransformation filter, FocusRequester focusRequester, boolean flag12,
            Object arg13, Function0 onKeyboardAction, Composer composer, int changed, int changed1, int defaults) {
        FormFields.TextField(state, style, modifier, label, description, error, maxLength, showCounter, lineLimits,
                options, filter, focusRequester, flag12, arg13, onKeyboardAction, composer, changed, changed1, defaults);
    }
}

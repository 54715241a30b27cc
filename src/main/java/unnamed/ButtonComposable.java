package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.zalberio.completemusicreadingtrainer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The last row of the exercise options (SettingsListBuilder's "button"; the first commit names it
 * but holds no body): reset to the default values, with its explanation, framed as the other option
 * rows are. A click starts the options' reset (SettingsResetTask's other variant, which nothing else
 * starts): the user confirms, then the defaults are restored.
 */
public final class ButtonComposable implements CallbackTriple {
    public final ClefAndKeyExerciseSettings settings;
    public final byte kind;

    public ButtonComposable(ClefAndKeyExerciseSettings settings, byte kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        return ExerciseOptionFrame.frame(itemScope, composer, changed, Modifier.Companion, -1786612571, new Row());
    }

    /** The row: the reset's title and explanation; a click asks for the reset. */
    final class Row implements CallbackTriple, Function0 {
        @Override
        public Object invoke(Object scope, Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                ComponentsKt.labeledText(UiUtils.getStringRes(R.string.drill_options_reset, composer),
                        UiUtils.getStringRes(R.string.drill_options_reset_explained, composer), this, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke() {
            AppContainer app = AppContainer.shared;
            if (app == null) {
                SharedHelpers.throwUninitialized("shared");
                throw null;
            }
            UiHelpers.launch(app.scope, null, null, new SettingsResetTask(settings, null, (byte) 2), 3);
            return Unit.INSTANCE;
        }
    }
}

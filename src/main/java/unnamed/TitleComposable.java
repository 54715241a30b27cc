package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.zalberio.completemusicreadingtrainer.R;

import kotlin.Unit;

/**
 * The first row of the exercise options (SettingsListBuilder's "title"; the first commit names it
 * but holds no body): the options' heading, framed as the option rows are.
 */
public final class TitleComposable implements CallbackTriple {
    public final ClefAndKeyExerciseSettings settings;
    /** The screen's sizes and the compact flag, as the list hands them to its rows. */
    public final SizeResolver theme;
    public final boolean compact;
    public final byte kind;

    public TitleComposable(ClefAndKeyExerciseSettings settings, SizeResolver theme, boolean compact, byte kind) {
        this.settings = settings;
        this.theme = theme;
        this.compact = compact;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        return ExerciseOptionFrame.frame(itemScope, composer, changed, Modifier.Companion, 1467927948, new Heading());
    }

    /** The heading's text. */
    final class Heading implements CallbackTriple {
        @Override
        public Object invoke(Object scope, Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                ComponentsKt.titledSection(UiUtils.getStringRes(R.string.drill_options_title, composer), null,
                        Modifier.Companion, false, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}

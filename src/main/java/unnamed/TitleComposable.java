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
    public final Object invoke(Object itemScope, Object composerArg, Object changedArg) {
        SlideTransitionSpecs scope = (SlideTransitionSpecs) itemScope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            ScreenComposables.ContentFrame(scope, Modifier.Companion,
                    ComposableLambdaFactory.create(1467927948, new Heading(), composer), composer,
                    (changed & 14) | 384, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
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

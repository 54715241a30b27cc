package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * The exercise options' item frame (SettingsListBuilder's rows): a row's content in the list item's
 * ContentFrame (the option rows padded across by width), skipped when nothing it reads changed.
 */
final class ExerciseOptionFrame {
    private ExerciseOptionFrame() {
    }

    static Object frame(Object itemScope, Object composerArg, Object changedArg, float width, int key, Object content) {
        return frame(itemScope, composerArg, changedArg, AppUiUtils.paddingSymmetricOrDefault(Modifier.Companion, 0.0f, width, 1),
                key, content);
    }

    /** The frame with the row's own modifier (the title and reset rows are not padded). */
    static Object frame(Object itemScope, Object composerArg, Object changedArg, Modifier modifier, int key, Object content) {
        SlideTransitionSpecs scope = (SlideTransitionSpecs) itemScope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            ScreenComposables.ContentFrame(scope, modifier, ComposableLambdaFactory.create(key, content, composer), composer,
                    (changed & 14) | 384, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

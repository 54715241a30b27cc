package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * One of the root's wrappers (ScreenContentRenderer's default kind is its restart block): it
 * composes the screen content inside. The first commit keeps only its restart block, not what it
 * adds around the content, so it adds nothing.
 */
public final class ScreenWrapper {
    private ScreenWrapper() {
    }

    public static void wrap(ComposableLambda content, Composer composer, int changed) {
        passThrough(-2059012543, (byte) 9, content, composer, changed);
    }

    /**
     * A root wrapper that adds nothing (this one, ChooserRunner.run, ColorUtils.provideColors): the
     * content composed in the wrapper's restart group (key), restarted by ScreenContentRenderer of
     * the wrapper's kind.
     */
    static void passThrough(int key, byte restartKind, ComposableLambda content, Composer composer, int changed) {
        composer = composer.startRestartGroup(key);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(content) ? 4 : 2;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContentRenderer(content, restartKind));
        }
    }
}

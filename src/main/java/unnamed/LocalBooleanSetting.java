package unnamed;

import android.content.res.Configuration;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.Unit;

/**
 * Holder: the app's dark-theme CompositionLocal (ThemeLocals.LocalIsDarkTheme) under the names its
 * callers read it by; provide composes content under the dark theme the user chose (the setting
 * "theme", Settings2.theme: dark, light, or the configuration's night mode to follow the system).
 */
public final class LocalBooleanSetting {
    public static final ProvidableCompositionLocal<Boolean> key = ThemeLocals.LocalIsDarkTheme;
    public static final ProvidableCompositionLocal<Boolean> local = ThemeLocals.LocalIsDarkTheme;
    public static final ProvidableCompositionLocal<Boolean> LOCAL = ThemeLocals.LocalIsDarkTheme;
    public static final ProvidableCompositionLocal<Boolean> KEY = ThemeLocals.LocalIsDarkTheme;
    public static final ProvidableCompositionLocal<Boolean> darkTheme = ThemeLocals.LocalIsDarkTheme;
    public static final ProvidableCompositionLocal<Boolean> DARK_THEME = ThemeLocals.LocalIsDarkTheme;
    public static final ProvidableCompositionLocal<Boolean> current = ThemeLocals.LocalIsDarkTheme;

    /**
     * Composes content with LocalIsDarkTheme set from the theme setting: dark for DARK, light for
     * LIGHT, and for FOLLOW_SYSTEM dark when the configuration's night mode is on. A new choice
     * (the settings screen, the toolbar's theme toggle) recomposes the content.
     */
    public static void provide(ComposableLambda content, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1364287436);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(content) ? 4 : 2;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Configuration configuration = composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration);
            Theme theme = AppContainer.getShared().settings().getTheme();
            boolean dark = theme == Theme.FOLLOW_SYSTEM
                    ? (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                    : theme == Theme.DARK;
            CompositionLocalKt.CompositionLocalProvider(ThemeLocals.LocalIsDarkTheme.provides(dark), (kotlin.jvm.functions.Function2) content, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Restart(content, changed));
        }
    }

    /** Restart block of provide: composes it again with the same arguments. */
    record Restart(ComposableLambda content, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, Unit> {
        @Override
        public Unit invoke(Composer composer, Integer force) {
            provide(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
    }
}

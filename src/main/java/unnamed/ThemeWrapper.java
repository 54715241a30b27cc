package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The theme's sizes (ScreenContentRenderer's kind 2): composes content with the app's
 * SizeResolver for the window (CompositionLocals.localSizeResolver), which the screens read to
 * resolve their Length tokens. The first commit consumes that local in every screen but has no
 * provider for it; the resolver is made from the window metrics (WindowMetricsUtil), at the
 * window's density and font scale, with the size scale 1.
 */
public final class ThemeWrapper {
    private ThemeWrapper() {
    }

    @SuppressWarnings("unchecked")
    public static void wrap(ComposableLambda content, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1530146612);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(content) ? 4 : 2;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            PaddingProvider window = (PaddingProvider) composer.consume(WindowMetricsUtil.metricsProvider);
            boolean windowChanged = composer.changed(window);
            Object resolver = composer.rememberedValue();
            if (windowChanged || resolver == Composer.Companion.getEmpty()) {
                resolver = new SizeResolver(window, window.density, 1.0F, window.fontScale);
                composer.updateRememberedValue(resolver);
            }
            CompositionLocalKt.CompositionLocalProvider(CompositionLocals.localSizeResolver.provides(resolver), (Function2) content, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Restart(content, changed));
        }
    }

    /** Restart block of wrap: composes it again with the same arguments. */
    record Restart(ComposableLambda content, int changed) implements Function2<Composer, Integer, Unit> {
        @Override
        public Unit invoke(Composer composer, Integer force) {
            wrap(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The Compose runtime members of this merged helper class: sideEffect = SideEffect,
 * launchedEffect = LaunchedEffect(key, block).
 */
public final class EffectHelpers {

    public static void sideEffect(Object effect, Composer composer) {
        EffectsKt.SideEffect((Function0) effect, composer, 0);
    }

    public static void launchedEffect(Object block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }
}

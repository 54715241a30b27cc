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

    /** The separator between a labelled card's label and its content: it draws nothing. */
    public static final androidx.compose.runtime.internal.ComposableLambda separatorContent =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1437651281, false,
                    (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> kotlin.Unit.INSTANCE);
}

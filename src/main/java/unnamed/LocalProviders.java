package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function2;

/**
 * The Compose runtime member of this merged helper class: provide = CompositionLocalProvider, which
 * composes content with the provided CompositionLocal value.
 */
public final class LocalProviders {
    /** Compose UI's LocalConfiguration (the date picker's locale). */
    public static final androidx.compose.runtime.ProvidableCompositionLocal CONFIGURATION =
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalConfiguration;

    public static void provide(ProvidedValue<?> value, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, (Function2) content, composer, changed);
    }
}

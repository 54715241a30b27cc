// Stand-in for Compose UI's androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
// (Compose UI cannot be had here; see README "Stand-ins"): the Android locals an
// AbstractComposeView provides.
package androidx.compose.ui.platform;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public final class AndroidCompositionLocals_androidKt {
    private AndroidCompositionLocals_androidKt() {
    }

    public static final ProvidableCompositionLocal<Context> LocalContext =
            CompositionLocalKt.staticCompositionLocalOf(() -> CompositionLocalsKt.noLocalProvidedFor("LocalContext"));

    /** The configuration changes in place (rotation, locale), so readers recompose when it does. */
    public static final ProvidableCompositionLocal<Configuration> LocalConfiguration =
            CompositionLocalKt.compositionLocalOf(SnapshotStateKt.neverEqualPolicy(),
                    () -> CompositionLocalsKt.noLocalProvidedFor("LocalConfiguration"));

    public static final ProvidableCompositionLocal<Resources> LocalResources =
            CompositionLocalKt.compositionLocalOf(SnapshotStateKt.neverEqualPolicy(),
                    () -> CompositionLocalsKt.noLocalProvidedFor("LocalResources"));

    public static final ProvidableCompositionLocal<View> LocalView =
            CompositionLocalKt.staticCompositionLocalOf(() -> CompositionLocalsKt.noLocalProvidedFor("LocalView"));
}

package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged static helpers (bag): a box around content (foundation's Box), and the saveable state
 * holder a lazy layout composes its content with (LazySaveableStateHolderProvider).
 */
public final class BoxHelpers {
    private BoxHelpers() {
    }

    public static void box(Modifier modifier, ComposableLambda content, Composer composer, int changed) {
        LayoutKt.Layout((Function2) content, modifier, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false),
                composer, 0, 0);
    }

    public static void subcompose(ComposableLambda content, Composer composer, int changed) {
        SaveableStateHolder holder = SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0);
        content.invoke(holder, composer, changed & 0x70);
    }
}

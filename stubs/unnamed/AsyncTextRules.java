// Stand-in for Compose Foundation's background text prefetch (see README "Stand-ins"): no executor
// is provided, so texts are measured when they are laid out.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;

public final class AsyncTextRules {
    public static final ProvidableCompositionLocal localExecutor = CompositionLocalKt.compositionLocalOf(
            SnapshotStateKt.structuralEqualityPolicy(), () -> null);

    private AsyncTextRules() {
    }

    public static boolean shouldPrefetch(int length) {
        return false;
    }

    public static void measureInBackground(Object text, Object style, Object resolver, List placeholders, Composer composer) {
    }
}

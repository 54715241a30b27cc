package unnamed;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * STAND-IN for activity-compose's LocalOnBackPressedDispatcherOwner, the composition local
 * SurfaceAnimation reads its WindowInsetsHolder (ConnectionHost) from: where none is provided, the
 * activity of the composition when it is one, as the library falls back to its context's owner.
 */
public final class CompositionKeys {
    public static final ProvidableCompositionLocal insetsHolder = CompositionLocalKt.compositionLocalWithComputedDefaultOf(scope -> {
        Object activity = scope.getCurrentValue(LocalActivityKt.getLocalActivity());
        return activity instanceof ConnectionHost ? activity : null;
    });

    private CompositionKeys() {
    }
}

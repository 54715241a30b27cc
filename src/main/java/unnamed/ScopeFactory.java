package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Holder (bag): kotlinx.coroutines' CoroutineScope(context) under the name the code calls it by
 * (TextDefaults, LayoutConstants2, ScopedRepository, AsyncImagePainter).
 */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}

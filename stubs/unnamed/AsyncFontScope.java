package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** STAND-IN (see FontResolver): the typeface cache and the scope fonts are loaded in. */
public final class AsyncFontScope {
    public final TypefaceCache cache;
    public final CoroutineScope scope;

    public AsyncFontScope(TypefaceCache cache, CoroutineScope scope) {
        this.cache = cache;
        this.scope = scope;
    }
}

package unnamed;

import android.graphics.Typeface;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN (see FontResolver): loads a request's remaining fonts in order; the first that loads
 * is cached and handed to onLoaded. Until then the initial typeface stands.
 */
public final class AsyncFontLoader {
    public final List fonts;
    public final FontRequest request;
    public final TypefaceCache cache;
    public final Function1 onLoaded;
    public final PlatformLoader loader;
    public volatile Object current;

    public AsyncFontLoader(List fonts, Object initial, FontRequest request, TypefaceCache cache, Function1 onLoaded, PlatformLoader loader) {
        this.fonts = fonts;
        this.current = initial;
        this.request = request;
        this.cache = cache;
        this.onLoaded = onLoaded;
        this.loader = loader;
    }

    /**
     * Each font loads synchronously here, one after another with no timeout, unlike Compose's
     * loader, which suspends and gives up on any font that takes too long.
     */
    public void load() {
        for (Object item : this.fonts) {
            ResourceFontSpec font = (ResourceFontSpec) item;
            Typeface typeface;
            try {
                typeface = ResourceFonts.load(this.loader.context, font.resId);
            } catch (RuntimeException e) {
                continue;
            }
            synchronized (this.cache.lock) {
                ((LruMap) this.cache.lruEntries).put(new CacheKey(font), new CacheEntry(typeface));
            }
            this.current = typeface;
            this.onLoaded.invoke(new ImmediateTypeface(typeface, true));
            return;
        }
    }
}

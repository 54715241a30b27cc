package unnamed;

/**
 * STAND-IN for Compose text's font family resolver as DispatchFunction kind 25 reads it: the
 * async loading scope and cache, the platform loader, the fallback for fonts that fail to load
 * and the platform's typefaces.
 */
public final class FontResolver {
    public static final class PlatformAdapter {
        public final Object typefaces;

        public PlatformAdapter(Object typefaces) {
            this.typefaces = typefaces;
        }
    }

    public final AsyncFontScope asyncLoader;
    public final PlatformLoader platformLoader;
    public final ValueFunction fallback;
    public final PlatformAdapter platformAdapter;

    public FontResolver(AsyncFontScope asyncLoader, PlatformLoader platformLoader, ValueFunction fallback, PlatformAdapter platformAdapter) {
        this.asyncLoader = asyncLoader;
        this.platformLoader = platformLoader;
        this.fallback = fallback;
        this.platformAdapter = platformAdapter;
    }
}

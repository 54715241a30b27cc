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

    /**
     * A span's typeface (ComposeBlockLambda 11): the platform's default typeface in the weight
     * (600 and above is bold) and style asked for; the family's own fonts are not loaded here.
     */
    public Toggleable resolve(androidx.compose.ui.text.font.FontFamily family, androidx.compose.ui.text.font.FontWeight weight,
            int style, int synthesis) {
        int bold = weight != null && weight.getWeight() >= 600 ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL;
        int italic = style == androidx.compose.ui.text.font.FontStyle.Italic ? android.graphics.Typeface.ITALIC : 0;
        return new ImmutableResult(android.graphics.Typeface.defaultFromStyle(bold | italic));
    }
}

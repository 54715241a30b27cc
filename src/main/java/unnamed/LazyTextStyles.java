package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holder: the slider's number field's name for the app's text-field looks (FieldColorsFactory),
 * one per theme, made on first use. base is the holder's companion, read before them.
 */
public final class LazyTextStyles {
    public static final LazyTextStyles base = new LazyTextStyles();
    public static final Lazy<TextStyleDefaults> dark = LazyKt.lazy(() -> FieldColorsFactory.forTheme(true));
    public static final Lazy<TextStyleDefaults> light = LazyKt.lazy(() -> FieldColorsFactory.forTheme(false));

    private LazyTextStyles() {
    }
}

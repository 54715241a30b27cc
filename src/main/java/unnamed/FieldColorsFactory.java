package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

/**
 * The look of the custom-program editor's text fields in the light or the dark theme (the values
 * of a TextStyleDefaults as FieldStyles describes them; the colours are the palette's pairs).
 */
public final class FieldColorsFactory {
    private FieldColorsFactory() {
    }

    private static TextStyleDefaults light;
    private static TextStyleDefaults dark;

    public static TextStyleDefaults forTheme(boolean darkTheme) {
        if (darkTheme) {
            if (dark == null) {
                dark = style(true, FontWeight.Normal, MediaSupport.textLayout(16f, null, null, null, null, null, 254),
                        TextAlign.Start);
            }
            return dark;
        }
        if (light == null) {
            light = style(false, FontWeight.Normal, MediaSupport.textLayout(16f, null, null, null, null, null, 254),
                    TextAlign.Start);
        }
        return light;
    }

    /** A field's look in one theme: text weight and size, alignment; colours from the palette. */
    static TextStyleDefaults style(boolean darkTheme, FontWeight weight, Length textSize, int alignment) {
        return new TextStyleDefaults(weight, textSize, ColorPalette.textColor.forTheme(darkTheme),
                ColorPalette.background.forTheme(darkTheme), ColorPalette.hintColor.forTheme(darkTheme), 0L,
                ColorPalette.INSTANCE.red.forTheme(darkTheme), ColorPalette.hintColor.forTheme(darkTheme), alignment,
                0x400);
    }
}

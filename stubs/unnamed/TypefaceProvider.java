package unnamed;

import android.graphics.Typeface;

import androidx.compose.ui.text.font.FontWeight;

/** STAND-IN: Compose's PlatformTypefaces: the default typeface, or a named family's, for a weight and style. */
public interface TypefaceProvider {
    Typeface createDefaultTypeface(FontWeight weight, int style);

    Typeface createTypefaceFromWeight(GenericFamily fontFamily, FontWeight weight, int style);
}

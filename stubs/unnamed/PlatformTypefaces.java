package unnamed;

import android.graphics.Typeface;
import androidx.compose.ui.text.font.FontWeight;

/** STAND-IN (see FontResolver): the platform's typefaces for the default and the generic families. */
public final class PlatformTypefaces {
    public Typeface fromDefault(FontWeight weight, int style) {
        return Typeface.create(Typeface.DEFAULT, weight.getWeight(), style == 1);
    }

    public Typeface fromGeneric(GenericFamily family, FontWeight weight, int style) {
        return Typeface.create(Typeface.create(family.name, Typeface.NORMAL), weight.getWeight(), style == 1);
    }
}

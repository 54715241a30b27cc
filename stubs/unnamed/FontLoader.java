package unnamed;

import android.graphics.Typeface;

/** STAND-IN: Compose's platform font loader: the typeface of a family name, from the system. */
public final class FontLoader {
    public Typeface load(String familyName, int style) {
        return Typeface.create(familyName, style);
    }
}

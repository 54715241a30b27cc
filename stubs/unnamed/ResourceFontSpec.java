package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** STAND-IN (see FontFamilySpec): one font resource of a family, its weight, style (0 normal, 1 italic) and variation settings. */
public final class ResourceFontSpec {
    public final int resId;
    public final FontWeight weight;
    public final int style;
    public final Object settings;

    public ResourceFontSpec(int resId, FontWeight weight, int style, Object settings) {
        this.resId = resId;
        this.weight = weight;
        this.style = style;
        this.settings = settings;
    }
}

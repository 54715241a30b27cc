package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** STAND-IN (see FontFamilySpec): what a text asks the font resolver for. */
public final class FontRequest {
    public final FontFamilySpec family;
    public final FontWeight weight;
    public final int style;
    /** 1 weight, 2 style, 3 both may be synthesized when the chosen font lacks them. */
    public final int synthesis;

    public FontRequest(FontFamilySpec family, FontWeight weight, int style, int synthesis) {
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
    }
}

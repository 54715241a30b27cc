package unnamed;

import java.util.List;

/** STAND-IN (see FontFamilySpec): a family of font resources, matched by weight and style. */
public final class FontListFamily implements FontFamilySpec {
    public final List fonts;

    public FontListFamily(List fonts) {
        this.fonts = fonts;
    }
}

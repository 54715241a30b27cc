// Stand-in for Compose UI's androidx.compose.ui.text.font.FontVariation.Settings (see README
// "Stand-ins"): the variation axes of a font (each written out by its toString, "'wght' 400").
package unnamed;

import java.util.List;

public final class FontVariation {
    public final List axes;

    public FontVariation(List axes) {
        this.axes = axes;
    }
}

// Stand-in for Compose UI's androidx.compose.ui.text.font.Font (Compose UI cannot be had here; see
// README "Stand-ins").
package androidx.compose.ui.text.font;

/** One font file of a family, with the weight and style it has. */
public interface Font {
    FontWeight getWeight();

    /** A FontStyle value. */
    int getStyle();
}

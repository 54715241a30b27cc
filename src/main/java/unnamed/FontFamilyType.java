package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Holder: the font weights the code passes to its text (the weight slot of CrashReporter.Text),
 * under their per-file names (see docs/names.md). Each weight follows from its name; names that
 * say nothing of a weight are the normal one.
 */
public final class FontFamilyType {
    public static final FontWeight BOLD = FontWeight.Bold;
    public static final FontWeight strongWeight = FontWeight.SemiBold;
    public static final FontWeight emphasized = FontWeight.Medium;
    public static final FontWeight normalWeight = FontWeight.Normal;
    public static final FontWeight regular = FontWeight.Normal;
    public static final FontWeight DEFAULT = FontWeight.Normal;
    public static final FontWeight STANDARD = FontWeight.Normal;
    public static final FontWeight BODY = FontWeight.Normal;
    public static final FontWeight small = FontWeight.Normal;
    public static final FontWeight KUHLARROWS = FontWeight.Normal;
    public static final FontWeight v = FontWeight.Normal;

    private FontFamilyType() {
    }
}

// Stand-in for Compose Foundation's link check (see README "Stand-ins"): whether a text has link
// annotations; the stand-in's annotated strings carry none.
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public final class AnnotationUtils {
    private AnnotationUtils() {
    }

    public static boolean hasLinks(AnnotatedString text) {
        return false;
    }
}

// Stand-in for Compose UI's androidx.compose.ui.layout.MeasureResult (Compose UI cannot be had
// here; see README "Stand-ins").
package androidx.compose.ui.layout;

import java.util.Map;

/** The size a measure pass chose, and how it places the children it measured. */
public interface MeasureResult {
    int getWidth();

    int getHeight();

    Map<AlignmentLine, Integer> getAlignmentLines();

    void placeChildren();

    /** The rulers the result gives its children (none by default). */
    default kotlin.jvm.functions.Function1 getRulers() {
        return null;
    }
}

package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * R8-merged static members, as AppUtil calls them: outlined Kotlin string templates (the parts in
 * template order), and weightedSize, an outlined step of the wizard pages: a Spacer of the given
 * weight in the column, then the value it was handed back (ConcatUtils.weightedSize).
 */
public final class MiscHelpers {
    private MiscHelpers() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String formatIndexMessage(String first, int index, String second, int size, String third) {
        return first + index + second + size + third;
    }

    public static float weightedSize(ColumnScopeInstance column, Modifier modifier, boolean fill, Composer composer,
            float value, float weight) {
        return ConcatUtils.weightedSize(column, modifier, fill, composer, value, weight);
    }
}

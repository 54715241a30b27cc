package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * R8-merged static members, as UiUtils calls them: outlined Kotlin string templates (parts in
 * template order, an int first), and weightedSize, an outlined step of the key signature wizard:
 * a Spacer of the given weight in the column, then the value it was handed back (the text scale
 * the next label takes).
 */
public final class ConcatUtils {
    private ConcatUtils() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatIndex(int index, String prefix) {
        return prefix + index;
    }

    public static float weightedSize(ColumnScopeInstance column, Modifier modifier, boolean fill, Composer composer,
            float value, float weight) {
        SpacerKt.Spacer(column.weight(modifier, weight, fill), composer, 0);
        return value;
    }
}

/*
 * Cross-axis placement rule that positions a child by delegating to a Compose
 * Alignment.Horizontal. Two instances are equal when their wrapped alignments are equal.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Placeable;

public final class HorizontalCrossAxisAlignment extends LaunchedEffectFn {

    public HorizontalCrossAxisAlignment(Alignment.Horizontal arrangementType) {
        super(0);
        this.alignment = arrangementType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof HorizontalCrossAxisAlignment) && ComposeUtils.objectsEqual(this.alignment, ((HorizontalCrossAxisAlignment) obj).alignment);
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.alignment + ')';
    }

    /**
     * Hashes the alignment itself, so hashing stays consistent with equals.
     */
    @Override
    public final int hashCode() {
        return this.alignment.hashCode();
    }

    @Override
    public final int resolveFontStyle(int i, int i2, LayoutDirection layoutDirection, Placeable placeable, int i3) {
        // The second int is passed as the size and the first as the available space, matching
        // Alignment.align(size, space, layoutDirection); the placeable and the last int are
        // ignored. Example: CenterHorizontally with i 100 and i2 40 gives 30.
        return this.alignment.align(i2, i, layoutDirection);
    }

    public final Alignment.Horizontal alignment;
}

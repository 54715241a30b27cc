/*
 * Aligns an item on the vertical cross axis by delegating to a Compose Alignment.Vertical. Two
 * instances are equal when their alignments are equal, and the hash comes from the alignment. The
 * layout direction, placeable and index passed to resolveFontStyle are ignored.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Placeable;

public final class VerticalCrossAxisAlignment extends AppUtil {
    public final Alignment.Vertical vertical;

    public VerticalCrossAxisAlignment(Alignment.Vertical v) {
        super(0);
        this.vertical = v;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        return o instanceof VerticalCrossAxisAlignment &&
                GraphRequestUtils.objectsEqual(this.vertical, ((VerticalCrossAxisAlignment) o).vertical);
    }

    @Override
    public int hashCode() {
        return this.vertical.hashCode();
    }

    @Override
    public int resolveFontStyle(int availableSpace, int itemSpace, LayoutDirection layoutDirection, Placeable item, int itemIndex) {
        // align takes the item size first and the available space second. For example,
        // CenterVertically with an item of 20 in a space of 100 returns 40, and Top returns 0.
        return vertical.align(itemSpace, availableSpace);
    }

    @Override
    public String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + this.vertical + ")";
    }
}

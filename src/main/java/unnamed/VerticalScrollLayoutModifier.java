/*
 * Layout modifier that lets its child be taller than the space it is given. It measures the child
 * with unbounded height, reports a height clipped to the incoming maximum, and leaves placement to
 * ScrollPlacement. ScrollPlacement gets this modifier, the measured child and the clipped height.
 * equals and hashCode cover all four fields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
public final class VerticalScrollLayoutModifier implements MeasureModifier {
    public final ScrollerPosition scrollerPosition;
    public final int cursorOffset;
    public final DisplayedText transformedText;
    public final Function0 textLayoutResultProvider;

    public VerticalScrollLayoutModifier(ScrollerPosition scrollerPosition, int cursorOffset, DisplayedText transformedText, Function0 textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VerticalScrollLayoutModifier) {
                VerticalScrollLayoutModifier other = (VerticalScrollLayoutModifier) obj;
                // scrollerPosition is compared by reference, transformedText by equals and the
                // layout provider through objectsEqual.
                if (this.scrollerPosition != other.scrollerPosition || this.cursorOffset != other.cursorOffset || !this.transformedText.equals(other.transformedText) || !GraphRequestUtils.objectsEqual(this.textLayoutResultProvider, other.textLayoutResultProvider)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.textLayoutResultProvider.hashCode() + ((this.transformedText.hashCode() + HashCombiner.combineInt(this.cursorOffset, this.scrollerPosition.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final MeasureResult measure(MeasureScope measuringScope, Measurable measurable, long j2) {
        // The child is measured with the incoming constraints except that the maximum height is
        // Integer.MAX_VALUE, so it takes its full natural height.
        Placeable placed = measurable.measureWith(ConstraintsUtil.copy(j2, 0, 0, 0, Integer.MAX_VALUE, 7));
        // The reported height is the smaller of the child's height and the incoming maximum. A
        // 900-pixel child with a 300-pixel maximum gives 300, while a 200-pixel child gives 200;
        // the width is the child's own.
        int min = Math.min(placed.height, ConstraintsUtil.maxHeight(j2));
        int i2 = placed.width;
        ScrollPlacement placement = new ScrollPlacement(this, placed, min);
        return measuringScope.layout(i2, min, NoAlignmentLines.EMPTY, placement);
    }

    @Override
    public final String toString() {
        return "VerticalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ")";
    }
}

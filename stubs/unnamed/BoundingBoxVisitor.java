package unnamed;

import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for the block of Compose text's MultiParagraph.fillBoundingBoxes: for each paragraph
 * holding characters of range, writes their boxes into array from the next free slot, moved down
 * by the height of the paragraphs above.
 */
public final class BoundingBoxVisitor implements Function1 {
    public final long range;
    public final float[] array;
    public final IndexHolder next;
    public final BoundsCollector above;

    public BoundingBoxVisitor(long range, float[] array, IndexHolder next, BoundsCollector above) {
        this.range = range;
        this.array = array;
        this.next = next;
        this.above = above;
    }

    @Override
    public Object invoke(Object obj) {
        ParagraphInfo info = (ParagraphInfo) obj;
        int start = Math.max(info.startIndex, TextRange.getMin(this.range)) - info.startIndex;
        int end = Math.min(info.endIndex, TextRange.getMax(this.range)) - info.startIndex;
        long local = TextRange.pack(start, end);
        info.paragraph.fillBoundingBoxes(local, this.array, this.next.index);
        int arrayEnd = this.next.index + TextRange.getLength(local) * 4;
        for (int i = this.next.index; i < arrayEnd; i += 4) {
            this.array[i + 1] += this.above.height;
            this.array[i + 3] += this.above.height;
        }
        this.next.index = arrayEnd;
        this.above.height += info.paragraph.height;
        return Unit.INSTANCE;
    }
}

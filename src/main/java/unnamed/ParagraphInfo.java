/*
 * Value describing one paragraph inside a larger text: its LineLayout, its character range
 * startIndex..endIndex, its line range, and its vertical top and bottom. offsetToParent shifts a
 * TextRange-packed range from paragraph-local to whole-text offsets, and toLocalIndex maps the
 * other way. The ParagraphSpan accessors expose the same fields for generic lookups.
 */
package unnamed;

import androidx.compose.ui.text.TextRange;

public final class ParagraphInfo implements ParagraphSpan {

    public final LineLayout paragraph;

    public final int startIndex;

    public final int endIndex;

    public final int startLineIndex;

    public final int endLineIndex;

    public final float top;

    public final float bottom;
    /** startLineIndex, under the name AppUtil.horizontalPositionAt reads. */
    public final int startLine;

    public ParagraphInfo(LineLayout paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
        this.startLine = startLineIndex;
    }

    public final long offsetToParent(boolean valuesMustBeSpecified, long fromSnapshot) {

        // With valuesMustBeSpecified set, the empty range at 0 stays at 0 instead of being shifted
        // to startIndex.
        if (valuesMustBeSpecified && fromSnapshot == TextRange.Zero) {
            return TextRange.Zero;
        }

        long count = TextRange.Zero;

        // TextRange packs start into the high 32 bits and end into the low 32, and both ends are
        // shifted by startIndex. For example, with startIndex 10 the local range (2, 5) becomes
        // (12, 15).
        int i = (int) (fromSnapshot >> 32) + startIndex;

        int j = (int) (fromSnapshot & 0xFFFFFFFFL) + startIndex;

        return TextRange.pack(i, j);
    }

    public final int toLocalIndex(int localValue) {

        // The index is bounded to startIndex..endIndex by AppUtils.coerceInInt before startIndex
        // is subtracted. With a range of 10..20, an index of 15 maps to local 5.
        return AppUtils.coerceInInt(localValue, startIndex, endIndex) - startIndex;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof ParagraphInfo))
            return false;

        ParagraphInfo paragraphInfo = (ParagraphInfo) obj;

        // paragraph is compared by reference, not with equals.
        if (paragraph != paragraphInfo.paragraph)
            return false;

        if (startIndex != paragraphInfo.startIndex || endIndex != paragraphInfo.endIndex || startLineIndex != paragraphInfo.startLineIndex || endLineIndex != paragraphInfo.endLineIndex)
            return false;

        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the Float.hashCode used in hashCode.
        if (Float.compare(top, paragraphInfo.top) != 0)
            return false;

        return Float.compare(bottom, paragraphInfo.bottom) == 0;
    }

    public int hashCode() {
        // Folds the fields in the same order that equals checks them. Calling paragraph.hashCode()
        // requires paragraph to be non-null, whereas equals accepts a null paragraph.
        return
            Float.hashCode(bottom) +
            Helpers.hashCombineFloat(top,
                HashCombiner.combine(endLineIndex,
                    HashCombiner.combine(startLineIndex,
                        HashCombiner.combine(endIndex,
                            HashCombiner.combine(startIndex,
                                paragraph.hashCode() * 31, 31),
                            31),
                        31),
                    31),
                31);
    }

    public String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("ParagraphInfo(paragraph=");

        sb.append(paragraph);

        sb.append(", startIndex=");

        sb.append(startIndex);

        sb.append(", endIndex=");

        sb.append(endIndex);

        sb.append(", startLineIndex=");

        sb.append(startLineIndex);

        sb.append(", endLineIndex=");

        sb.append(endLineIndex);

        sb.append(", top=");

        sb.append(top);

        sb.append(", bottom=");

        sb.append(bottom);

        sb.append(')');

        return sb.toString();
    }

    // The paragraph lookups' view of this info (KeyUtils).

    @Override
    public int spanStart() {
        return this.startIndex;
    }

    @Override
    public int spanEnd() {
        return this.endIndex;
    }

    @Override
    public int spanStartLine() {
        return this.startLineIndex;
    }

    @Override
    public int spanEndLine() {
        return this.endLineIndex;
    }

    @Override
    public float spanTop() {
        return this.top;
    }

    @Override
    public float spanBottom() {
        return this.bottom;
    }
}

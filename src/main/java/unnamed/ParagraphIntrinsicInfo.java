/*
 * Value holder tying a TextIntrinsics object to a start and end index. Equality compares
 * intrinsics by reference and the two indices by value.
 */
package unnamed;

public final class ParagraphIntrinsicInfo {
    public final TextIntrinsics intrinsics;
    public final int startIndex;
    public final int endIndex;

    public ParagraphIntrinsicInfo(TextIntrinsics intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ParagraphIntrinsicInfo) {
                ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) other;
                // Uses reference comparison, not equals. Two distinct but equal-looking intrinsics
                // objects make the holders unequal.
                if (intrinsics != paragraphIntrinsicInfo.intrinsics) {
                    return false;
                }
                if (startIndex == paragraphIntrinsicInfo.startIndex && endIndex == paragraphIntrinsicInfo.endIndex) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if intrinsics is null, even though equals accepts a null
        // intrinsics. ObjectHelpers.hashField then mixes in startIndex, and endIndex is added
        // last.
        int hash = intrinsics.hashCode() * 31;
        int combined = ObjectHelpers.hashField(startIndex, hash, 31);
        return Integer.hashCode(endIndex) + combined;
    }

    @Override
    public final String toString() {
        return ObjectHelpers.appendClose(new StringBuilder("ParagraphIntrinsicInfo(intrinsics=").append(intrinsics).append(", startIndex=").append(startIndex)
                .append(", endIndex="), endIndex, ")");
    }
}

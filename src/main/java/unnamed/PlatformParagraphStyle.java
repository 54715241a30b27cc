/*
 * Value type for two paragraph options, font padding and emoji matching, with equality, hashing
 * and text built from both.
 */
package unnamed;

public final class PlatformParagraphStyle {
    /**
     * Same values as the no-argument constructor: emojiSupportMatch 0 and no font padding.
     */
    public static final PlatformParagraphStyle DEFAULT = new PlatformParagraphStyle(0, false);
    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

    public PlatformParagraphStyle() {
        this.includeFontPadding = false;
        this.emojiSupportMatch = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlatformParagraphStyle) {
                PlatformParagraphStyle platformParagraphStyle = (PlatformParagraphStyle) obj;
                boolean z = platformParagraphStyle.includeFontPadding;
                if (this.includeFontPadding != z) {
                    return false;
                }
                return this.emojiSupportMatch == platformParagraphStyle.emojiSupportMatch;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the default style hashes to
        // 1237 * 31 + 0 = 38347.
        return Integer.hashCode(this.emojiSupportMatch) + (Boolean.hashCode(this.includeFontPadding) * 31);
    }

    @Override
    public final String toString() {
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + EmojiMatchFormat.describe(this.emojiSupportMatch) + ')';
    }

    /**
     * Takes the emoji match first and the padding flag second, the reverse of the field order.
     */
    public PlatformParagraphStyle(int i, boolean z) {
        this.includeFontPadding = z;
        this.emojiSupportMatch = i;
    }
}

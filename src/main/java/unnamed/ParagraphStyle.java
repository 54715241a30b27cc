/*
 * Immutable paragraph-level text style. The constructor checks the packed line height. merge
 * builds a style from this one and another, and equality and hashing cover every field. The packed
 * line height is compared and formatted through TextUnits helpers, not as a plain long.
 */
package unnamed;

public final class ParagraphStyle implements TextAnnotation {
    public final int textAlign;
    public final int textDirection;
    public final long lineHeight;
    public final IndentStyle textIndent;
    public final PlatformStyle platformStyle;
    public final LineHeightOptions lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final MotionStyle textMotion;

    public ParagraphStyle(int textAlign, int textDirection, long lineHeight, IndentStyle textIndent, PlatformStyle platformStyle, LineHeightOptions lineHeightStyle, int lineBreak, int hyphens, MotionStyle textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
        TextUnitKind[] kinds = TextUnits.kinds;
        // An unspecified line height passes. Any other value must be at least 0, and !(v >= 0)
        // also rejects NaN. A value of -2.0 raises "lineHeight can't be negative (-2.0)".
        if (!TextUnits.equal(lineHeight, TextUnits.UNSPECIFIED) && !(TextUnits.value(lineHeight) >= 0.0f)) {
            Checks.illegalArgument("lineHeight can't be negative (" + TextUnits.value(lineHeight) + ")");
        }
    }

    public final ParagraphStyle merge(ParagraphStyle paragraphStyle) {
        // Merging with null returns this same instance.
        if (paragraphStyle == null) {
            return this;
        }
        // Every field of the other style goes to ParagraphStyles.combine along with this style,
        // and combine produces the result.
        return ParagraphStyles.combine(this, paragraphStyle.textAlign, paragraphStyle.textDirection, paragraphStyle.lineHeight, paragraphStyle.textIndent, paragraphStyle.platformStyle, paragraphStyle.lineHeightStyle, paragraphStyle.lineBreak, paragraphStyle.hyphens, paragraphStyle.textMotion);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ParagraphStyle) {
                ParagraphStyle paragraphStyle = (ParagraphStyle) obj;
                // Line height is compared with TextUnits.equal. Object-valued fields use a
                // null-tolerant areEqual, so two null indents count as equal.
                return this.textAlign == paragraphStyle.textAlign && this.textDirection == paragraphStyle.textDirection && TextUnits.equal(this.lineHeight, paragraphStyle.lineHeight) && GraphRequestUtils.areEqual(this.textIndent, paragraphStyle.textIndent) && GraphRequestUtils.areEqual(this.platformStyle, paragraphStyle.platformStyle) && GraphRequestUtils.areEqual(this.lineHeightStyle, paragraphStyle.lineHeightStyle) && this.lineBreak == paragraphStyle.lineBreak && this.hyphens == paragraphStyle.hyphens && GraphRequestUtils.areEqual(this.textMotion, paragraphStyle.textMotion);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is a running chain that multiplies by 31 after each field, in declaration
        // order. A null object field adds 0, so equal styles hash equally.
        int alignHash = Integer.hashCode(this.textAlign) * 31;
        int direction = this.textDirection;
        int directionHash = HashCombiner.mix(direction, alignHash, 31);
        TextUnitKind[] kinds = TextUnits.kinds;
        int lineHeightHash = Helpers.hashCombineLong(directionHash, 31, this.lineHeight);
        IndentStyle indent = this.textIndent;
        int indentHash = (lineHeightHash + (indent != null ? indent.hashCode() : 0)) * 31;
        PlatformStyle platform = this.platformStyle;
        int platformHash = (indentHash + (platform != null ? platform.hashCode() : 0)) * 31;
        LineHeightOptions lineHeightOptions = this.lineHeightStyle;
        // lineBreak and then hyphens are mixed into the chain after the line height options hash.
        int hyphensHash = HashCombiner.mix(this.hyphens, HashCombiner.mix(this.lineBreak, (platformHash + (lineHeightOptions != null ? lineHeightOptions.hashCode() : 0)) * 31, 31), 31);
        MotionStyle motion = this.textMotion;
        return hyphensHash + (motion != null ? motion.hashCode() : 0);
    }

    public final String toString() {
        // The int fields and the packed line height are turned into text through their describe or
        // format helpers before they are appended.
        String align = TextAligns.describe(this.textAlign);
        String direction = TextDirections.describe(this.textDirection);
        String height = TextUnits.format(this.lineHeight);
        String lineBreakText = LineBreaks.describe(this.lineBreak);
        String hyphensText = Hyphenations.describe(this.hyphens);
        StringBuilder buildStrings = Helpers.buildStrings("ParagraphStyle(textAlign=", align, ", textDirection=", direction, ", lineHeight=");
        buildStrings.append(height);
        buildStrings.append(", textIndent=");
        buildStrings.append(this.textIndent);
        buildStrings.append(", platformStyle=");
        buildStrings.append(this.platformStyle);
        buildStrings.append(", lineHeightStyle=");
        buildStrings.append(this.lineHeightStyle);
        buildStrings.append(", lineBreak=");
        Helpers.appendQuad(buildStrings, lineBreakText, ", hyphens=", hyphensText, ", textMotion=");
        buildStrings.append(this.textMotion);
        buildStrings.append(")");
        return buildStrings.toString();
    }
}

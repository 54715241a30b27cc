/*
 * Value object for overscroll drawing: a packed glow colour and a padding spec. The no-argument
 * constructor fixes both, so every instance built that way holds the same values. Equality
 * requires the exact same class, then compares the colours with PackedValues.equal and the
 * paddings with equals. hashCode and toString use the same two fields.
 */
package unnamed;

public final class OverscrollConfiguration {
    public final long glowColor;
    public final PaddingSpec drawPadding;

    public OverscrollConfiguration() {
        // The long constant is passed to ColorUtils.argbColor unchanged, and the result is stored
        // as the glow colour.
        long color = ColorUtils.argbColor(4284900966L);
        this.glowColor = color;
        PaddingSpec padding = AppUiUtils.verticalPadding(3, 0.0F);
        this.drawPadding = padding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            Class otherClass;
            if (other != null) {
                otherClass = other.getClass();
            } else {
                otherClass = null;
            }

            // A null argument yields a null class here, so equals(null) returns false without a
            // cast.
            if (OverscrollConfiguration.class.equals(otherClass)) {
                other.getClass();
                OverscrollConfiguration that = (OverscrollConfiguration)other;
                long otherColor = that.glowColor;
                int token = ColorPalette2.CLASS_TOKEN;
                if (PackedValues.equal(this.glowColor, otherColor) && this.drawPadding.equals(that.drawPadding)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int token = ColorPalette2.CLASS_TOKEN;
        // The hash is 31 times the colour's Long hash plus the padding hash, which matches the two
        // fields equals compares.
        return Long.hashCode(this.glowColor) * 31 + this.drawPadding.hashCode();
    }

    @Override
    public final String toString() {
        // The colour is printed through ColorPalette2.describe rather than as the raw long.
        StringBuilder builder = (new StringBuilder("OverscrollConfiguration(glowColor=")).append(ColorPalette2.describe(this.glowColor)).append(", drawPadding=");
        PaddingSpec padding = this.drawPadding;
        return builder.append(padding).append(')').toString();
    }
}

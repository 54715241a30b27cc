/*
 * A cp5 that reports, for each side, the insets' value minus another cp5's value for that side,
 * never below zero. Each side is read fresh from insets.e() on every call. equals, hashCode and
 * toString all combine the same two parts.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class InsetsSubtractor implements cp5 {
    public final yh insets;
    public final cp5 offset;

    public InsetsSubtractor(yh insets, cp5 offset) {
        this.insets = insets;
        this.offset = offset;
    }

    /**
     * d uses the physical left edge whatever the layout direction; layoutDirection is only
     * forwarded to offset.
     */
    @Override
    public final int d(Density metrics, LayoutDirection layoutDirection) {
        int inset = this.insets.e().left;
        int subtracted = offset.d(metrics, layoutDirection);
        // Clamped at zero: a left inset of 48 with an offset of 60 gives 0, while 48 with 20 gives
        // 28.
        return Math.max(0, inset - subtracted);
    }

    @Override
    public final int c(Density metrics, LayoutDirection layoutDirection) {
        int inset = this.insets.e().right;
        int subtracted = offset.c(metrics, layoutDirection);
        return Math.max(0, inset - subtracted);
    }

    @Override
    public final int a(Density metrics) {
        int inset = insets.e().bottom;
        int subtracted = offset.a(metrics);
        return Math.max(0, inset - subtracted);
    }

    @Override
    public final int b(Density metrics) {
        int inset = insets.e().top;
        int subtracted = offset.b(metrics);
        return Math.max(0, inset - subtracted);
    }

    @Override
    public final boolean equals(Object other) {
        InsetsSubtractor other2;
        if (this == other) {
            return true;
        } else {
            if (other instanceof InsetsSubtractor) {
                other2 = (InsetsSubtractor) other;
                // insets are compared with sm2.u and offset with its own equals; both must match.
                if (sm2.u(other2.insets, this.insets) && other2.offset.equals(this.offset)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal objects hash alike.
        return this.insets.hashCode() * 31 + this.offset.hashCode();
    }

    @Override
    public final String toString() {
        return "(" + insets + " - " + offset + ")";
    }
}

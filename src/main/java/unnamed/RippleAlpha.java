/*
 * Four ripple alpha values for the dragged, focused, hovered and pressed states, with equality,
 * hash and text built from all four.
 */
package unnamed;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RippleAlpha)) {
            return false;
        }
        RippleAlpha otherAlpha = (RippleAlpha) other;
        // Fields are compared with ==, so an instance holding NaN equals only itself, and 0.0
        // equals -0.0.
        if (this.draggedAlpha == otherAlpha.draggedAlpha && this.focusedAlpha == otherAlpha.focusedAlpha && this.hoveredAlpha == otherAlpha.hoveredAlpha && this.pressedAlpha == otherAlpha.pressedAlpha) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Builds the hash in field order, multiplying dragged by 31 and then folding in focused
        // and hovered through Helpers.hashCombineFloat with 31 each time; pressed is added last
        // without a multiplier.
        int hashCode = Float.hashCode(this.draggedAlpha) * 31;
        int hashCombineFloat = Helpers.hashCombineFloat(this.focusedAlpha, hashCode, 31);
        int hashCombineFloat2 = Helpers.hashCombineFloat(this.hoveredAlpha, hashCombineFloat, 31);
        return Float.hashCode(this.pressedAlpha) + hashCombineFloat2;
    }

    @Override
    public final String toString() {
        return "RippleAlpha(draggedAlpha=" + this.draggedAlpha + ", focusedAlpha=" + this.focusedAlpha + ", hoveredAlpha=" + this.hoveredAlpha + ", pressedAlpha=" + this.pressedAlpha + ")";
    }
}

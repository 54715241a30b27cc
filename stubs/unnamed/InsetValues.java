package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** STAND-IN for padding values (SwitchLambda kind 18): the start and end padding in dp for a direction. */
public final class InsetValues {
    public final float left;
    public final float right;

    public InsetValues(float left, float right) {
        this.left = left;
        this.right = right;
    }

    public float start(LayoutDirection direction) {
        return direction == LayoutDirection.Ltr ? this.left : this.right;
    }

    public float end(LayoutDirection direction) {
        return direction == LayoutDirection.Ltr ? this.right : this.left;
    }
}

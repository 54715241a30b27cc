package unnamed;

import androidx.compose.ui.graphics.Color;

/** STAND-IN for a Compose colour as an object, with the colour helpers SwitchLambda kind 7 calls (Color's). */
public final class ColorValue {
    public static final long DEFAULT = Color.Black;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long withAlpha(long color, float alpha) {
        return Color.copy(color, alpha);
    }

    public static float alpha(long color) {
        return Color.getAlpha(color);
    }
}

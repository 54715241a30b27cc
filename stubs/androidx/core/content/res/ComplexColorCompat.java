package androidx.core.content.res;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;

/**
 * Stand-in for androidx.core's ComplexColorCompat (an AAR): a colour that is a shader, a colour
 * state list or a plain colour int; only what the vector-drawable attribute reader calls. inflate
 * reads a colour (state list) resource through the platform.
 */
public final class ComplexColorCompat {
    public final Shader shader;
    private final ColorStateList colorStateList;
    public final int color;

    public ComplexColorCompat(Shader shader, int color) {
        this(shader, null, color);
    }

    private ComplexColorCompat(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    public static ComplexColorCompat inflate(Resources resources, int resId, Resources.Theme theme) {
        ColorStateList list = resources.getColorStateList(resId, theme);
        return new ComplexColorCompat(null, list, list.getDefaultColor());
    }
}

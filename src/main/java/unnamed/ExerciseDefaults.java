/*
 * Fixed layout and text defaults for one exercise component, covering alignment, padding, spacing,
 * icon and border sizes, and the label's font size, weight, line height and letter spacing, all
 * set once in the static initializer.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Alignment;

public abstract class ExerciseDefaults {
    /**
     * This is the same vertical-center alignment object that StepContent uses for its key rows.
     */
    public static final Alignment.Vertical verticalAlignment = CloudSyncHelper.HORIZONTAL_BIAS_CENTER;
    public static final byte styleKey;
    public static final float contentPadding;
    public static final float itemSpacing;
    public static final float iconSize;
    public static final float borderWidth;
    public static final float iconSpacing;
    public static final long labelFontSize;
    public static final FontWeight labelFontWeight;
    public static final long labelLineHeight;
    public static final long labelLetterSpacing;

    static {
        styleKey = 5;
        contentPadding = 12.0F;
        itemSpacing = 8.0F;
        iconSize = 24.0F;
        borderWidth = 1.0F;
        iconSpacing = 8.0F;
        labelFontSize = TextUnits.sp(14);
        labelFontWeight = TextWeight.STANDARD;
        labelLineHeight = TextUnits.sp(20);
        labelLetterSpacing = TextUnits.pack(4294967296L, 0.1F);
    }
}

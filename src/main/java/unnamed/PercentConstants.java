/*
 * Re-exposes corner shapes and a corner size from StyleDefaults under the same names, and checks a
 * percentage when the class loads.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.RoundedCornerShape;

public abstract class PercentConstants {
    /**
     * Each field copies its StyleDefaults value during this class's initialization, which first
     * initializes StyleDefaults.
     */
    public static final RoundedCornerShape DEFAULT_STYLE = StyleDefaults.DEFAULT_STYLE;
    public static final RoundedCornerShape HEADER_STYLE = StyleDefaults.HEADER_STYLE;
    public static final RoundedCornerShape BODY_STYLE = StyleDefaults.BODY_STYLE;
    public static final RoundedCornerShape CAPTION_STYLE = StyleDefaults.CAPTION_STYLE;
    public static final RoundedCornerShape TITLE_STYLE = StyleDefaults.TITLE_STYLE;
    public static final RoundedCornerShape SUBTITLE_STYLE = StyleDefaults.SUBTITLE_STYLE;
    public static final RoundedCornerShape HINT_STYLE = StyleDefaults.HINT_STYLE;
    public static final RoundedCornerShape ERROR_STYLE = StyleDefaults.ERROR_STYLE;
    public static final CornerSize DEFAULT_TONE = StyleDefaults.DEFAULT_TONE;

    static {
        // The checked percentage is the literal 100, which lies inside [0, 100], so
        // throwIllegalArgument is not reached.
        if (100.0F < 0.0F || 100.0F > 100.0F) {
            ArgumentErrors.throwIllegalArgument("The percent should be in the range of [0, 100]");
        }
    }

}

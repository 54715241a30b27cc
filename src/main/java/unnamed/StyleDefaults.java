/*
 * Shared styling constants: the main coroutine dispatcher, eight rounded-corner shapes that round
 * all four corners by the same given size, and one corner size of 100.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlinx.coroutines.Dispatchers;

public abstract class StyleDefaults {
    public static final CoroutineContext defaultStyle;

    static {
        var dispatcherProvider = Dispatchers.INSTANCE;
        // defaultStyle is set once, when the class is first initialized, to the context that
        // Dispatchers.getMain() returns, the dispatcher for the main thread.
        defaultStyle = Dispatchers.getMain();
    }

    /** material3's corner shapes, smallest to largest (as Shapes takes them): 4, 8, 12, 16, 28, 20, 32, 48 dp. */
    public static final RoundedCornerShape DEFAULT_STYLE = RoundedCornerShapeKt.RoundedCornerShape(4f);
    /**
     * Each shape is built once during class initialization, and every user shares the same
     * instance.
     */
    public static final RoundedCornerShape HEADER_STYLE = RoundedCornerShapeKt.RoundedCornerShape(8f);
    public static final RoundedCornerShape BODY_STYLE = RoundedCornerShapeKt.RoundedCornerShape(12f);
    public static final RoundedCornerShape CAPTION_STYLE = RoundedCornerShapeKt.RoundedCornerShape(16f);
    public static final RoundedCornerShape SUBTITLE_STYLE = RoundedCornerShapeKt.RoundedCornerShape(28f);
    public static final RoundedCornerShape TITLE_STYLE = RoundedCornerShapeKt.RoundedCornerShape(20f);
    public static final RoundedCornerShape HINT_STYLE = RoundedCornerShapeKt.RoundedCornerShape(32f);
    public static final RoundedCornerShape ERROR_STYLE = RoundedCornerShapeKt.RoundedCornerShape(48f);

    /** material3's full corner: 100 percent of the shorter side (PercentConstants). */
    public static final CornerSize DEFAULT_TONE = CornerSizeKt.CornerSize(100);
}

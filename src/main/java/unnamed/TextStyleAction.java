/*
 * Function object that captures slider and label settings at construction. When invoked with a
 * Composer and an Integer, it draws them through ComponentsKt.sliderWithLabel and returns Unit. No
 * state changes after construction, so each call passes the same captured values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TextStyleAction implements Function2 {
    public final String label;
    public final double size;
    public final ValueRange style;
    public final String text;
    public final Double spacing;
    public final boolean bold;
    public final boolean italic;
    public final Integer color;
    public final float alpha;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onDismiss;
    public final int flags;
    public final byte mode;
    public final short level;

    public TextStyleAction(String col1, double textSize, ValueRange textStyle, String fontTag, Double lineSpacing, boolean bold, boolean italic, Integer textColor, float alphaPct, Function1 onColumnCheckedChange, Function1 onColumnCheckedChangeV2, Function1 onDismiss, int flags, int mode, int level) {
        this.label = col1;
        this.size = textSize;
        this.style = textStyle;
        this.text = fontTag;
        this.spacing = lineSpacing;
        this.bold = bold;
        this.italic = italic;
        this.color = textColor;
        this.alpha = alphaPct;
        this.onClick = onColumnCheckedChange;
        this.onLongClick = onColumnCheckedChangeV2;
        this.onDismiss = onDismiss;
        this.flags = flags;
        // mode and level arrive as int and are narrowed to byte and short, so larger values wrap.
        // For example, mode 300 is stored as 44 and mode 200 as -56.
        this.mode = (byte) mode;
        this.level = (short) level;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is used only by the getClass call above, which throws
        // NullPointerException when it is null. flags is ORed with 1 before spreadBits, so its low
        // bit is always set: flags 4 passes 5. mode is widened back from its stored byte, so a
        // wrapped negative value stays negative.
        ComponentsKt.sliderWithLabel(this.label, this.size, this.style, this.text, this.spacing, this.bold, this.italic, this.color, this.alpha, this.onClick, this.onLongClick, this.onDismiss, composer, ComposeHelpersKt.spreadBits(this.flags | 1), ComposeHelpersKt.spreadBits(this.mode), this.level);
        return Unit.INSTANCE;
    }
}

/*
 * A Function2 body that captures layout values when it is built. When it is invoked with a
 * Composer and an Integer, it hands every captured field, the composer and a spreadBits value to
 * ContentRenderer.render, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
public final class ContentLambda2 implements Function2 {

    public final Modifier modifier;

    public final long key;

    public final byte flags;

    public final float width;

    public final float height;

    public final float paddingStart;

    public final float paddingEnd;

    public final double weight;

    public final double alpha;

    public final Float tag;

    public final short index;

    public ContentLambda2(Modifier modifier, long key, int flags, float width, float height, float paddingStart, float paddingEnd, double weight, double alpha, Float tag, int extra, int index) {
        this.modifier = modifier;
        this.key = key;
        // Narrowed to byte, so values outside -128..127 wrap; for example, 300 is stored as 44.
        this.flags = (byte) flags;
        this.width = width;
        this.height = height;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.weight = weight;
        this.alpha = alpha;
        this.tag = tag;
        // Narrowed to short in the same way; for example, 40000 is stored as -25536.
        this.index = (short) index;
    }

    @Override
    public Object invoke(Object first, Object second) {

        Composer composer = (Composer) first;

        ((Integer) second).intValue();

        // The second argument is only unboxed and ignored, and anything that is not an Integer
        // fails the cast. The flags passed on come from spreadBits(1) instead.
        int spread = ComposeHelpersKt.spreadBits(1);

        ContentRenderer.render(modifier, key, flags, width, height, paddingStart, paddingEnd, weight, alpha, tag, composer, spread, this.index);

        return Unit.INSTANCE;
    }
}

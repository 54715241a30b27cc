/*
 * Draw callback for a rounded rectangle at the origin, as tall as the draw area. Its width is the
 * area's width scaled by startColor's number, both corner radii are cornerRadius in px, and the
 * float argument is one minus endColor's number.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GradientBorderDrawer implements Function1 {
    public final float cornerRadius;
    public final long size;
    public final State startColor;
    public final State endColor;

    public GradientBorderDrawer(float f, long j, State startColor, State endColor) {
        this.cornerRadius = f;
        this.size = j;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();
        float fH0 = drawScope.toPx(this.cornerRadius);
        // The size long packs width in its high 32 bits and height in its low 32. Example: a
        // startColor value of 0.5 with width 200 px gives a rectangle 100 px wide.
        float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float scaledWidth = ((Number) this.startColor.getValue()).floatValue() * width;
        float height = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
        // Pack (width, height) and (radius, radius) as float pairs
        long j2 = (long) Float.floatToRawIntBits(scaledWidth) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
        long j3 = (long) Float.floatToRawIntBits(fH0) << 32 | Float.floatToRawIntBits(fH0) & 4294967295L;
        // Example: an endColor value of 0.25 passes 0.75.
        float fFloatValue = 1.0f - ((Number) this.endColor.getValue()).floatValue();
        DrawScope.drawRoundRect$default(drawScope, this.size, 0L, j2, j3, fFloatValue, 210);
        return Unit.INSTANCE;
    }
}

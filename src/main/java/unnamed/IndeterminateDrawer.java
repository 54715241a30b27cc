package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The progress bar's indeterminate layer (ProgressIndicatorKt2.drawIndeterminateIndicator): a
 * rounded segment sweeps across the bar once per cycle of progress (0 to 1). Its length grows from
 * minFraction of the bar's width at the cycle's ends to maxFraction at its middle; it enters at
 * the start edge, leaves at the end edge, and is drawn at the layer's opacity.
 */
public final class IndeterminateDrawer implements Function1 {
    public final float minFraction;
    public final float maxFraction;
    public final float cornerRadius;
    public final long color;
    public final State opacity;
    public final State progress;

    public IndeterminateDrawer(float minFraction, float maxFraction, float cornerRadius, long color, State opacity, State progress) {
        this.minFraction = minFraction;
        this.maxFraction = maxFraction;
        this.cornerRadius = cornerRadius;
        this.color = color;
        this.opacity = opacity;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float height = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
        float fraction = ((Number) this.progress.getValue()).floatValue();
        float length = width * (this.minFraction + (this.maxFraction - this.minFraction) * (float) Math.sin(Math.PI * fraction));
        // The head runs from the start edge to beyond the end edge, so the segment enters and leaves whole.
        float start = Math.max(0.0F, (width + length) * fraction - length);
        float end = Math.min(width, (width + length) * fraction);
        if (end > start) {
            float radius = drawScope.toPx(this.cornerRadius);
            long topLeft = (long) Float.floatToRawIntBits(start) << 32;
            long size = (long) Float.floatToRawIntBits(end - start) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
            long corner = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 4294967295L;
            float alpha = ((Number) this.opacity.getValue()).floatValue();
            DrawScope.drawRoundRect$default(drawScope, this.color, topLeft, size, corner, alpha, 208);
        }
        return Unit.INSTANCE;
    }
}

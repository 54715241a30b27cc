/*
 * Draws the slider on each composition as one full-size Spacer whose drawBehind lambda reads
 * thumbSize, range, displayValue and elevation only inside draw, so those state values are read
 * when the box is drawn rather than when this content is composed. Geometry is in pixels: dp
 * values are scaled by the scope's density, and the value's place comes from its fraction of the
 * range.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The slider's picture (ToggleStyle.Switch): a track of trackWidth dp across the box, in trackColor
 * up to the thumb and faded after it; the drag highlight (highlightColor, its alpha animated by the
 * caller) around the thumb, grown by the animated elevation; the thumb a circle of the animated
 * thumb size at the shown value's place. The thumb's centre stays half a thumb from each end.
 */
public final class SliderContent implements Function2 {
    public final float trackWidth;
    public final long thumbColor;
    public final long trackColor;
    public final State thumbSize;
    public final long highlightColor;
    public final DoubleState displayValue;
    public final State range;
    public final State elevation;

    public SliderContent(float trackWidth, long thumbColor, long trackColor, State thumbSize, long highlightColor,
            DoubleState displayValue, State range, State elevation) {
        this.trackWidth = trackWidth;
        this.thumbColor = thumbColor;
        this.trackColor = trackColor;
        this.thumbSize = thumbSize;
        this.highlightColor = highlightColor;
        this.displayValue = displayValue;
        this.range = range;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        // The body runs unless the changed bits show nothing new and the composer may skip; the
        // skip branch must call skipToGroupEnd to keep the composer's group structure in step.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier picture = DrawModifierKt.drawBehind(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), scope -> {
                draw((DrawScope) scope);
                return Unit.INSTANCE;
            });
            SpacerKt.Spacer(picture, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private void draw(DrawScope scope) {
        float density = scope.getDensity();
        float width = Size.getWidth(scope.getSize());
        float centerY = Size.getHeight(scope.getSize()) / 2.0F;
        // The thumb size is in dp, so it is scaled to pixels and halved; for example 20 dp at
        // density 2 gives a radius of 20 px.
        float thumbRadius = ((Number) this.thumbSize.getValue()).floatValue() * density / 2.0F;
        float start = thumbRadius;
        // The max keeps end from falling below start when the box is narrower than the thumb; the
        // track then has no length and the thumb sits at start.
        float end = Math.max(start, width - thumbRadius);
        ValueRange range = (ValueRange) this.range.getValue();
        double span = range.end - range.start;
        // A range with no width (end at or below start) would divide by zero or invert, so it
        // gives fraction 0; for example range 0 to 10 and value 2.5 give 0.25.
        float fraction = span > 0 ? (float) ((this.displayValue.getDoubleValue() - range.start) / span) : 0.0F;
        // Clamping keeps a value outside the range on the track; with width 200 and radius 20,
        // start is 20, end 180 and fraction 0.25 gives thumbX 60.
        float thumbX = start + Math.max(0.0F, Math.min(1.0F, fraction)) * (end - start);
        float stroke = this.trackWidth * density;
        // The faded full track, at 30% of the colour's own alpha, is drawn first so the solid part
        // up to the thumb covers it.
        scope.drawLine(ColorPalette2.withAlpha(this.trackColor, ColorPalette2.alphaOf(this.trackColor) * 0.3F),
                Offset.pack(start, centerY), Offset.pack(end, centerY), stroke, 1, 1.0F);
        scope.drawLine(this.trackColor, Offset.pack(start, centerY), Offset.pack(thumbX, centerY), stroke, 1, 1.0F);
        // With elevation 0 the highlight equals the thumb's radius and is fully hidden, because
        // the thumb is drawn after it.
        float halo = thumbRadius + ((Number) this.elevation.getValue()).floatValue() * density;
        scope.drawCircle(this.highlightColor, halo, Offset.pack(thumbX, centerY), 1.0F, Fill.INSTANCE);
        scope.drawCircle(this.thumbColor, thumbRadius, Offset.pack(thumbX, centerY), 1.0F, Fill.INSTANCE);
    }
}

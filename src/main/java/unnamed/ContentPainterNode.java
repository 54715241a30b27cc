/*
 * A Compose modifier node that measures, draws and describes an image held by an
 * AsyncImagePainter. measure and the four intrinsic queries first report their constraints to the
 * optional ConstraintsListener. They then narrow those constraints with computeScaledSize, which
 * fits the painter's intrinsic size through the ContentScale by way of modifyConstraints. Drawing
 * uses modifyConstraints too: it places the scaled image by the alignment, clips by default,
 * applies alpha, and only then draws the node's content. onAttach and onDetach pass the node's
 * coroutine scope and lifecycle on to the painter, and onReset2 clears the painter's request.
 */
package unnamed;

import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.ContentScale;

public final class ContentPainterNode extends Modifier.Node implements ServiceCallback, LayoutModifier, SemanticsModifier
{
    public final AsyncImagePainter painter;
    /**
     * Mutable after construction; it starts as Center, alpha starts at 1 and clipping starts on.
     */
    public Alignment alignment;
    public ContentScale contentScale;
    public float alpha;
    public boolean clipToBounds;
    public String contentDescription;
    /**
     * May be null; every measuring path checks it before reporting constraints.
     */
    public ConstraintsListener constraintsListener;
    
    public ContentPainterNode(final AsyncImagePainter asyncImagePainter, final ContentScale layoutDelegate, final String contentDescription, final ConstraintsListener constraintsListener) {
        this.painter = asyncImagePainter;
        this.alignment = Alignment.Center;
        this.contentScale = layoutDelegate;
        this.alpha = 1.0f;
        this.clipToBounds = true;
        this.contentDescription = contentDescription;
        this.constraintsListener = constraintsListener;
    }
    
    @Override
    public final int minIntrinsicHeight(final IntrinsicMeasureScope intrinsicMeasureScope, final IntrinsicMeasurable intrinsicMeasurable, final int n) {
        final long n2 = ConstraintsFactory.create(0, n, 0, 0, 13);
        final ConstraintsListener constraintsListener = this.constraintsListener;
        if (constraintsListener != null) {
            constraintsListener.onConstraints(n2);
        }
        // When the painter reports a size other than this constant, the answer is the larger of
        // the scaled image's min height and the child's own; otherwise the child alone decides.
        if (this.painter.getIntrinsicSize() != 9205357640488583168L) {
            return Math.max(Constraints.minHeight(this.computeScaledSize(n2)), intrinsicMeasurable.minIntrinsicHeight(n));
        }
        return intrinsicMeasurable.minIntrinsicHeight(n);
    }
    
    @Override
    public final boolean shouldAutoInvalidate() {
        // Returning false means the node is not invalidated automatically when it is updated.
        return false;
    }
    
    @Override
    public final void onAttach() {
        // The painter's scope is set before onRemembered, so the painter already has it when it
        // starts.
        final Provider scope = this.getCoroutineScope();
        final AsyncImagePainter painter = this.painter;
        painter.scope = scope;
        painter.onRemembered();
    }
    
    @Override
    public final void onDetach() {
        this.painter.onForgotten();
    }
    
    @Override
    public final void onReset2() {
        this.painter.setRequest(null);
    }
    
    @Override
    public final void setCallback(final NodeDrawScope drawScope) {
        // Computes the drawn size from the canvas size, aligns it inside the canvas, and draws
        // between save and restore so the clip and translation do not reach drawContent.
        final CanvasDrawScope canvasScope = drawScope.canvasScope;
        final long modifyConstraints = this.modifyConstraints(canvasScope.getSize());
        final long a = this.alignment.align(SizeUtils.toIntSize(modifyConstraints), SizeUtils.toIntSize(canvasScope.getSize()), drawScope.getLayoutDirection());
        // The aligned offset is packed into one long: x in the high 32 bits, y in the low 32 bits.
        final int n = (int)(a >> 32);
        final int n2 = (int)(a & 0xFFFFFFFFL);
        final DrawContextHolder context = canvasScope.drawContext;
        final long size = context.getSize();
        context.getCanvas().save();
        try {
            final PendingState transform = (PendingState)context.transform;
            if (this.clipToBounds) {
                PendingState.clip(transform, 0.0f, 0.0f, 31);
            }
            transform.translate(n, n2);
            this.painter.draw(drawScope, modifyConstraints, this.alpha, null);
        }
        catch (final Throwable t) {
            ArrayLengths.restoreCanvas(context, size);
            throw t;
        }
        context.getCanvas().restore();
        context.setSize(size);
        // The node's own content is drawn after the restore, on top of the image and outside its
        // clip and translation.
        drawScope.drawContent();
    }
    
    public final long modifyConstraints(final long n) {
        // An empty destination yields a zero size, so nothing is drawn.
        if (TimeValue.isEmpty(n)) {
            return 0L;
        }
        // Builds a source size from the painter's intrinsic size, replacing each non-finite part
        // with the destination's. Math.abs(x) <= Float.MAX_VALUE fails for NaN and infinities.
        // Example: intrinsic width infinite, height 50, destination 200x100 gives a source of
        // 200x50.
        final long h = this.painter.getIntrinsicSize();
        if (h != 9205357640488583168L) {
            final float intBitsToFloat = Float.intBitsToFloat((int)(h >> 32));
            float n2;
            if (Math.abs(intBitsToFloat) <= Float.MAX_VALUE) {
                n2 = intBitsToFloat;
            }
            else {
                n2 = Float.intBitsToFloat((int)(n >> 32));
            }
            final float intBitsToFloat2 = Float.intBitsToFloat((int)(h & 0xFFFFFFFFL));
            float n3;
            if (Math.abs(intBitsToFloat2) <= Float.MAX_VALUE) {
                n3 = intBitsToFloat2;
            }
            else {
                n3 = Float.intBitsToFloat((int)(n & 0xFFFFFFFFL));
            }
            final long srcSize = (long)Float.floatToRawIntBits(n2) << 32 | (Float.floatToRawIntBits(n3) & 0xFFFFFFFFL);
            // Source 100x50 with a scale factor of (2, 2) returns 200x100. A non-finite factor, or
            // a painter without a size, returns the destination n unchanged.
            final long scaleFactor = this.contentScale.computeScaleFactor(srcSize, n);
            if (Math.abs(Float.intBitsToFloat((int)(scaleFactor >> 32))) <= Float.MAX_VALUE && Math.abs(Float.intBitsToFloat((int)(scaleFactor & 0xFFFFFFFFL))) <= Float.MAX_VALUE) {
                return AppUtils.multiplyComponents(srcSize, scaleFactor);
            }
        }
        return n;
    }
    
    public final long computeScaledSize(final long a) {
        // Constraints that fix both width and height are returned as they are.
        final boolean f = Constraints.hasFixedWidth(a);
        final boolean e = Constraints.hasFixedHeight(a);
        if (!f || !e) {
            final boolean b = Constraints.hasBoundedWidth(a) && Constraints.hasBoundedHeight(a);
            final AsyncImagePainter painter = this.painter;
            final long h = painter.getIntrinsicSize();
            if (h != 9205357640488583168L) {
                float width;
                float height;
                // When both dimensions are bounded and one is fixed, scaling starts from the max
                // width and height instead of the intrinsic size.
                if (b && (f || e)) {
                    width = Constraints.maxWidth(a);
                    height = Constraints.maxHeight(a);
                }
                else {
                    float intBitsToFloat = Float.intBitsToFloat((int)(h >> 32));
                    float intBitsToFloat2 = Float.intBitsToFloat((int)(h & 0xFFFFFFFFL));
                    // Each intrinsic dimension is clamped into its min..max range, or falls back
                    // to the min when it is not finite. Example: intrinsic 300 with width 0..200
                    // gives 200.
                    if (Math.abs(intBitsToFloat) <= Float.MAX_VALUE) {
                        final int zero = SizeUtils.ZERO;
                        final float min = Constraints.minWidth(a);
                        final float max = Constraints.maxWidth(a);
                        if (intBitsToFloat < min) {
                            intBitsToFloat = min;
                        }
                        width = !(intBitsToFloat > max) ? intBitsToFloat : max;
                    }
                    else {
                        width = Constraints.minWidth(a);
                    }
                    if (Math.abs(intBitsToFloat2) <= Float.MAX_VALUE) {
                        final int zero = SizeUtils.ZERO;
                        final float min = Constraints.minHeight(a);
                        final float max = Constraints.maxHeight(a);
                        if (intBitsToFloat2 < min) {
                            intBitsToFloat2 = min;
                        }
                        height = !(intBitsToFloat2 > max) ? intBitsToFloat2 : max;
                    }
                    else {
                        height = Constraints.minHeight(a);
                    }
                }
                final long scaled = this.modifyConstraints((long)Float.floatToRawIntBits(width) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL));
                final float scaledWidth = Float.intBitsToFloat((int)(scaled >> 32));
                final float scaledHeight = Float.intBitsToFloat((int)(scaled & 0xFFFFFFFFL));
                // The scaled size is rounded and constrained back into the original constraints,
                // then copied into them; the child is measured with this copy.
                return Constraints.copy(a, ConstraintsFactory.constrainWidth(IndexChecker.roundToInt(scaledWidth), a), 0, ConstraintsFactory.constrainHeight(IndexChecker.roundToInt(scaledHeight), a), 0, 10);
            }
            // With no intrinsic size but bounded constraints and a loaded painter, the copy takes
            // the max width and max height.
            if (b && ((PainterState)painter.stateHolder.state.getValue()).getPainter() != null) {
                return Constraints.copy(a, Constraints.maxWidth(a), 0, Constraints.maxHeight(a), 0, 10);
            }
        }
        return a;
    }
    
    @Override
    public final int minIntrinsicWidth(final IntrinsicMeasureScope intrinsicMeasureScope, final IntrinsicMeasurable intrinsicMeasurable, final int n) {
        final long n2 = ConstraintsFactory.create(0, 0, 0, n, 7);
        final ConstraintsListener constraintsListener = this.constraintsListener;
        if (constraintsListener != null) {
            constraintsListener.onConstraints(n2);
        }
        if (this.painter.getIntrinsicSize() != 9205357640488583168L) {
            return Math.max(Constraints.minWidth(this.computeScaledSize(n2)), intrinsicMeasurable.minIntrinsicWidth(n));
        }
        return intrinsicMeasurable.minIntrinsicWidth(n);
    }
    
    @Override
    public final MeasureResult measure(final MeasureScope measureScope, final IntrinsicMeasurable intrinsicMeasurable, final long n) {
        final ConstraintsListener constraintsListener = this.constraintsListener;
        if (constraintsListener != null) {
            constraintsListener.onConstraints(n);
        }
        final Placeable d = intrinsicMeasurable.measure(this.computeScaledSize(n));
        final int width = d.width;
        final int height = d.height;
        final PlaceAction place = new PlaceAction(d, (byte)0);
        return measureScope.layout(width, height, EmptyMap.INSTANCE, place);
    }
    
    @Override
    public final int maxIntrinsicWidth(final IntrinsicMeasureScope intrinsicMeasureScope, final IntrinsicMeasurable intrinsicMeasurable, final int n) {
        final long n2 = ConstraintsFactory.create(0, 0, 0, n, 7);
        final ConstraintsListener constraintsListener = this.constraintsListener;
        if (constraintsListener != null) {
            constraintsListener.onConstraints(n2);
        }
        if (this.painter.getIntrinsicSize() != 9205357640488583168L) {
            return Math.max(Constraints.minWidth(this.computeScaledSize(n2)), intrinsicMeasurable.maxIntrinsicWidth(n));
        }
        return intrinsicMeasurable.maxIntrinsicWidth(n);
    }
    
    @Override
    public final void applySemantics(final SemanticsReceiver receiver) {
        final String s = this.contentDescription;
        if (s != null) {
            SemanticsProperties.setContentDescription(receiver, s);
            SemanticsProperties.setRole(receiver, 5);
        }
    }
    
    @Override
    public final int maxIntrinsicHeight(final IntrinsicMeasureScope intrinsicMeasureScope, final IntrinsicMeasurable intrinsicMeasurable, final int n) {
        final long n2 = ConstraintsFactory.create(0, n, 0, 0, 13);
        final ConstraintsListener constraintsListener = this.constraintsListener;
        if (constraintsListener != null) {
            constraintsListener.onConstraints(n2);
        }
        if (this.painter.getIntrinsicSize() != 9205357640488583168L) {
            return Math.max(Constraints.minHeight(this.computeScaledSize(n2)), intrinsicMeasurable.maxIntrinsicHeight(n));
        }
        return intrinsicMeasurable.maxIntrinsicHeight(n);
    }
}

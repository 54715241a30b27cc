/*
 * Draws a vector path with an optional fill and stroke, and can show only a trimmed part of the
 * path. draw rebuilds the source path from pathData when needsPathBuild is set, and recomputes the
 * drawn path from trim start, end and offset when either flag is set. It then clears both flags.
 * With no trimming the drawn path is the source path itself; otherwise a separate path holds the
 * measured segments. The stroke style object is cached and rebuilt only when it is marked dirty or
 * missing.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

import android.graphics.Path;

import java.util.List;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

public final class TrimmedPathPainter extends PainterBase {
    public final ComposePath path;

    public final PathMeasureHolder pathMeasure;

    public Brush fillBrush;

    public float fillAlpha;

    public Brush strokeBrush;

    public float strokeAlpha;

    public float strokeWidth;

    public byte cap;

    public byte join;

    public float miter;

    public float trimStart;

    public float trimEnd;

    public float trimOffset;

    /**
     * The constructor sets this so the first draw builds the path; a caller that changes pathData
     * must set it again.
     */
    public boolean needsPathBuild;

    public List pathData;

    /**
     * Set when only trim values change, so the source path is reused and only the drawn path is
     * recomputed.
     */
    public boolean needsTrimRebuild;

    /**
     * Either the same object as path or a separate path that holds trimmed segments;
     * updateTrimmedPath depends on this identity check.
     */
    public ComposePath renderPath;

    /**
     * Scratch path for the two pieces of a wrapping trim, created the first time one is needed.
     */
    public ComposePath trimmedPath;

    public Stroke strokeStyle;

    public boolean strokeStyleDirty;

    public TrimmedPathPainter() {
        this.fillAlpha = 1.0f;
        int defaultMode = DefaultValues.DEFAULT_MODE;
        this.pathData = EmptyList.INSTANCE;
        this.strokeAlpha = 1.0f;
        this.cap = 0;
        this.join = 0;
        this.miter = 4.0f;
        this.trimEnd = 1.0f;
        this.needsPathBuild = true;
        this.strokeStyleDirty = true;
        ComposePath path = PathFactory.create();
        this.path = path;
        this.renderPath = path;
        NodeSetter nodeSetter = new NodeSetter((byte) 28);
        // The path measure is created lazily on the first trim with no synchronization, so the
        // painter must be used from one thread.
        this.pathMeasure = ListUtils.lazy(LazyThreadSafetyMode.NONE, nodeSetter);
    }

    @Override
    public final void draw(DrawScope drawScope) {
        if (this.needsPathBuild) {
            ComposableLambdaFactory.buildPath(this.pathData, this.path);
            updateTrimmedPath();
        } else if (this.needsTrimRebuild) {
            updateTrimmedPath();
        }
        this.needsPathBuild = false;
        this.needsTrimRebuild = false;
        Brush brush = this.fillBrush;
        if (brush != null) {
            DrawScope.drawPath$default(drawScope, this.renderPath, brush, this.fillAlpha, null, 56);
        }
        Brush brush2 = this.strokeBrush;
        if (brush2 != null) {
            Stroke strokeStyle = this.strokeStyle;
            if (this.strokeStyleDirty || strokeStyle == null) {
                strokeStyle = new Stroke(this.strokeWidth, this.miter, this.cap, this.join, 16);
                this.strokeStyle = strokeStyle;
                this.strokeStyleDirty = false;
            }
            DrawScope.drawPath$default(drawScope, this.renderPath, brush2, this.strokeAlpha, strokeStyle, 48);
        }
    }

    public final void updateTrimmedPath() {
        // The full range 0 to 1 draws the source path directly and skips measuring.
        if (this.trimStart == 0.0f && this.trimEnd == 1.0f) {
            this.renderPath = this.path;
            return;
        }
        // A render path left over from an earlier trim is cleared and reused. Otherwise a new one
        // is created, so trimming never writes into the source path.
        if (this.renderPath != this.path) {
            // Reset the render path but keep its fill type.
            int ordinal = this.renderPath.platformPath.getFillType() == Path.FillType.EVEN_ODD ? 1 : 0;
            this.renderPath.reset();
            ComposePath composePath = this.renderPath;
            Path.FillType fillType2 = Path.FillType.WINDING;
            if (ordinal == 1) {
                fillType2 = Path.FillType.EVEN_ODD;
            }
            composePath.platformPath.setFillType(fillType2);
        } else {
            this.renderPath = PathFactory.create();
        }
        ((ComposePathMeasure) this.pathMeasure.getValue()).measure.setPath(this.path.platformPath, false);
        float totalLength = ((ComposePathMeasure) this.pathMeasure.getValue()).measure.getLength();
        // The offset shifts both ends and % 1 wraps them. Example: start 0.2, end 0.9, offset 0.3
        // give 0.5 and 0.2, so start lies past end. trimEnd 1 with no offset wraps to 0, which
        // adds an empty second piece below.
        float normalizedStart = (this.trimStart + this.trimOffset) % 1.0f;
        float normalizedEnd = (this.trimEnd + this.trimOffset) % 1.0f;
        float start = normalizedStart * totalLength;
        float end = normalizedEnd * totalLength;
        // A wrapping window is built from two measured pieces, start to the full length and then 0
        // to end, each appended to the render path in that order.
        if (start > end) {
            if (this.trimmedPath == null) {
                this.trimmedPath = PathFactory.create();
            }
            this.trimmedPath.rewind();
            ((ComposePathMeasure) this.pathMeasure.getValue()).getSegment(start, totalLength, this.trimmedPath);
            ComposePath.combine(this.renderPath, this.trimmedPath);
            this.trimmedPath.rewind();
            ((ComposePathMeasure) this.pathMeasure.getValue()).getSegment(0.0f, end, this.trimmedPath);
            ComposePath.combine(this.renderPath, this.trimmedPath);
            return;
        }
        ((ComposePathMeasure) this.pathMeasure.getValue()).getSegment(start, end, this.renderPath);
    }

    @Override
    public final String toString() {
        return this.path.toString();
    }
}

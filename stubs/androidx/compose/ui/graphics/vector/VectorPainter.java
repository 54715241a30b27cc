// Stand-in for Compose UI's androidx.compose.ui.graphics.vector.VectorPainter (Compose UI cannot be
// had here; see README "Stand-ins"): draws an ImageVector on the Android canvas, its viewport
// scaled to the area given; groups with their transforms and clip paths, paths with their fill and
// stroke brushes (trimming is not done). The tint is drawn over the image with its blend mode
// (SRC_IN unless the image says otherwise).
package androidx.compose.ui.graphics.vector;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.unit.LayoutDirection;

import unnamed.ImagePath;
import unnamed.PathCommand;
import unnamed.VectorGroup;

public final class VectorPainter extends Painter {
    public final ImageVector image;
    private final long intrinsicSize;
    private float alpha = 1f;
    private ColorFilter colorFilter;
    private LayoutDirection layoutDirection = LayoutDirection.Ltr;

    /** intrinsicSize: the image's default size in pixels (a packed Size). */
    public VectorPainter(ImageVector image, long intrinsicSize) {
        this.image = image;
        this.intrinsicSize = intrinsicSize;
    }

    @Override
    public long getIntrinsicSize() {
        return this.intrinsicSize;
    }

    @Override
    protected boolean applyAlpha(float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override
    protected boolean applyColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    protected boolean applyLayoutDirection(LayoutDirection layoutDirection) {
        this.layoutDirection = layoutDirection;
        return true;
    }

    @Override
    protected void onDraw(DrawScope scope) {
        long size = scope.getSize();
        float width = Size.getWidth(size);
        float height = Size.getHeight(size);
        if (this.image.viewportWidth <= 0f || this.image.viewportHeight <= 0f) {
            return;
        }
        android.graphics.Canvas canvas = scope.getDrawContext().getCanvas().getNativeCanvas();
        Paint layer = new Paint();
        layer.setAlpha(Math.round(255f * Math.max(0f, Math.min(1f, this.alpha))));
        if (this.colorFilter != null) {
            layer.setColorFilter(this.colorFilter.nativeColorFilter);
        } else if (this.image.tintColor != Color.Unspecified) {
            layer.setColorFilter(new PorterDuffColorFilter(Color.toArgb(this.image.tintColor), blendMode(this.image.tintBlendMode)));
        }
        // Each call draws the whole vector again into a layer on the canvas, whereas Compose
        // renders it once into a cached bitmap and redraws that bitmap until the vector or the
        // size changes.
        int save = canvas.saveLayer(0f, 0f, width, height, layer);
        if (this.image.autoMirror && this.layoutDirection == LayoutDirection.Rtl) {
            canvas.translate(width, 0f);
            canvas.scale(-1f, 1f);
        }
        canvas.scale(width / this.image.viewportWidth, height / this.image.viewportHeight);
        drawGroup(canvas, this.image.root);
        canvas.restoreToCount(save);
    }

    /** The blend modes of a vector's tint (tint mode codes as the vector parser maps them). */
    private static PorterDuff.Mode blendMode(int code) {
        // Only these five codes get their own mode here, and every other code falls back to
        // SRC_IN, whereas Compose builds the tint filter with whatever blend mode the image's tint
        // carries.
        switch (code) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 12:
                return PorterDuff.Mode.ADD;
            case 13:
                return PorterDuff.Mode.MULTIPLY;
            case 14:
                return PorterDuff.Mode.SCREEN;
            default:
                return PorterDuff.Mode.SRC_IN;
        }
    }

    private void drawGroup(android.graphics.Canvas canvas, VectorGroup group) {
        int save = canvas.save();
        canvas.translate(group.translationX + group.pivotX, group.translationY + group.pivotY);
        canvas.rotate(group.rotation);
        canvas.scale(group.scaleX, group.scaleY);
        canvas.translate(-group.pivotX, -group.pivotY);
        if (group.clipPathData != null && !group.clipPathData.isEmpty()) {
            Path clip = new Path();
            PathCommand.addTo(group.clipPathData, clip);
            canvas.clipPath(clip);
        }
        for (Object child : group.children) {
            if (child instanceof VectorGroup) {
                drawGroup(canvas, (VectorGroup) child);
            } else if (child instanceof ImagePath) {
                drawPath(canvas, (ImagePath) child);
            }
        }
        canvas.restoreToCount(save);
    }

    private static void drawPath(android.graphics.Canvas canvas, ImagePath node) {
        Path path = new Path();
        PathCommand.addTo(node.pathData, path);
        path.setFillType(node.fillType == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
        if (node.fill != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            node.fill.applyTo(0L, paint, node.fillAlpha);
            canvas.drawPath(path, paint);
        }
        if (node.stroke != null && node.strokeLineWidth > 0f) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(node.strokeLineWidth);
            paint.setStrokeMiter(node.strokeLineMiter);
            paint.setStrokeCap(node.strokeLineCap == 1 ? Paint.Cap.ROUND : node.strokeLineCap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
            paint.setStrokeJoin(node.strokeLineJoin == 1 ? Paint.Join.ROUND : node.strokeLineJoin == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
            node.stroke.applyTo(0L, paint, node.strokeAlpha);
            canvas.drawPath(path, paint);
        }
    }
}

// Stand-in for Compose UI's androidx.compose.ui.graphics.vector.VectorPath (see README
// "Stand-ins"): a path of a vector image (path data from ServiceCredentials.parsePathData), its
// fill and stroke. fillType 0 is non-zero, 1 even-odd; caps and joins 0 butt/miter, 1 round,
// 2 square/bevel.
package unnamed;

import java.util.List;

public final class ImagePath {
    public final String name;
    public final List pathData;
    public final int fillType;
    public final PaintBrush fill;
    public final float fillAlpha;
    public final PaintBrush stroke;
    public final float strokeAlpha;
    public final float strokeLineWidth;
    public final int strokeLineCap;
    public final int strokeLineJoin;
    public final float strokeLineMiter;
    public final float trimPathStart;
    public final float trimPathEnd;
    public final float trimPathOffset;

    public ImagePath(String name, List pathData, int fillType, PaintBrush fill, float fillAlpha, PaintBrush stroke,
            float strokeAlpha, float strokeLineWidth, int strokeLineCap, int strokeLineJoin, float strokeLineMiter,
            float trimPathStart, float trimPathEnd, float trimPathOffset) {
        this.name = name;
        this.pathData = pathData;
        this.fillType = fillType;
        this.fill = fill;
        this.fillAlpha = fillAlpha;
        this.stroke = stroke;
        this.strokeAlpha = strokeAlpha;
        this.strokeLineWidth = strokeLineWidth;
        this.strokeLineCap = strokeLineCap;
        this.strokeLineJoin = strokeLineJoin;
        this.strokeLineMiter = strokeLineMiter;
        this.trimPathStart = trimPathStart;
        this.trimPathEnd = trimPathEnd;
        this.trimPathOffset = trimPathOffset;
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;

/**
 * What the clef chooser's staff keeps between frames (SwitchLambda kind 4): the config it was
 * measured for, its paints, the metrics worked out from it and the three clef bitmaps. dirty asks
 * for them to be worked out again.
 */
public final class ClefRenderer {
    public ClefViewConfig config;
    public boolean dirty = true;
    public final Paint staffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public float width, height, centerX, centerY, lineSpacing, lineStroke, lineGap, symbolWidth, symbolHeight;
    public float itemSpacing, highlightWidth, highlightRadiusX, highlightRadiusY;
    public Bitmap trebleBitmap, bassBitmap, altoBitmap;

    public ClefRenderer(ClefViewConfig config) {
        this.config = config;
    }
}

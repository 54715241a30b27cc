package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;

/**
 * What a key signature button's staff keeps between frames (SwitchLambda kind 13): the config it
 * was measured for, its paints, the metrics worked out from it and the sharp or flat bitmap.
 * dirty asks for them to be worked out again.
 */
public final class KeySignatureRenderer {
    public KeySignatureConfig config;
    public boolean dirty = true;
    public final Paint staffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public float width, height, centerX, centerY, lineSpacing, lineStroke, lineGap, symbolWidth, symbolHeight;
    public float halfSymbolWidth, symbolOffsetY, sharpSpacing, flatSpacing, highlightRadiusX, highlightRadiusY;
    public Bitmap sharpBitmap, flatBitmap;

    public KeySignatureRenderer(KeySignatureConfig config) {
        this.config = config;
    }
}

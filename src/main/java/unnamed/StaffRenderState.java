package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;

/**
 * What a Compose staff keeps between frames (PathLambda kind 21): its paints, the config and
 * canvas size (packed DpSize) it was measured for, the metrics worked out from them, the clef,
 * accidental and note bitmaps, and the note-name bitmaps by degree. initialized asks for the
 * metrics to be worked out again; a new config or size sets it.
 */
public final class StaffRenderState {
    public final Bitmap[] bitmaps = new Bitmap[7];
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint noteOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint stemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint accidentalPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint ledgerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public StaffViewConfig config;
    public boolean initialized = true;
    private long size;

    public float width, height, lineSpacing, staffTop, halfLineSpacing, lineStroke, ledgerGap, centerY, centerX;
    public float symbolSize, symbolDiameter, symbolRadius, accidentalSize, accidentalHeight, accidentalOffset;
    public float keyStep, keyStepAlt, keySignatureWidth, labelWidth, pitchStep, halfSymbol, symbolTop;
    public float noteBoxWidth, noteBoxHeight, noteRadiusY, noteRadiusX, tailDx, tailDy, stemDx, stemDy;
    public float stemLength, ledgerStroke, noteHalfWidth, noteHalfWidthAlt, dotOffset, dotSpacing;
    public Bitmap trebleClefBitmap, bassClefBitmap, altoClefBitmap, sharpBitmap, flatBitmap, noteBitmap;

    public StaffRenderState(StaffViewConfig config) {
        this.config = config;
        this.stemPaint.setStyle(Paint.Style.STROKE);
        this.ledgerPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setStyle(Paint.Style.STROKE);
    }

    public void applyConfig(StaffViewConfig config) {
        if (config != this.config) {
            this.config = config;
            this.initialized = true;
        }
    }

    public long canvasSize() {
        return this.size;
    }

    public void setCanvasSize(long size) {
        if (size != this.size) {
            this.size = size;
            this.initialized = true;
        }
    }
}

/*
 * Works out the packed size of a note chooser staff and tracks whether it must be redrawn. size()
 * turns the config's notes and spacings into a width and height packed in one long. setConfig
 * swaps in a new config and sets the dirty flag only when a value that affects the layout changes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import java.util.List;

public final class ShapeRenderer {
    public NoteChooserViewConfig config;
    public float lineSpacing;
    public float centerY;
    public float centerX;
    public float noteWidth;
    public float noteHeight;
    public float noteSpacing;
    public float ledgerHalfWidth;
    public float ledgerStroke;
    public float highlightRadiusX;
    public Bitmap noteBitmap;
    public boolean dirty;
    public final Paint staffPaint;
    public final Paint ledgerPaint;
    public final Paint bitmapPaint;
    public final Paint highlightPaint;
    public float highlightRadiusY;
    public float width;
    public float highlightWidth;
    public float height;

    /**
     * Paint flag 1 is ANTI_ALIAS_FLAG, and 3 adds FILTER_BITMAP_FLAG for the bitmap paint. dirty
     * starts true so the first draw renders.
     */
    public ShapeRenderer(NoteChooserViewConfig noteChooserViewConfig) {
        this.config = noteChooserViewConfig;
        this.dirty = true;
        this.staffPaint = new Paint(1);
        this.ledgerPaint = new Paint(1);
        this.bitmapPaint = new Paint(3);
        this.highlightPaint = new Paint(1);
    }

    /**
     * Returns width and height packed into one long by SizePacking.packFloatPair.
     */
    public long size() {
        float configWidth = this.config.width;
        float fallbackHeight = 0.0f;
        if (Dimensions.compare(configWidth, 0.0f) > 0 && Dimensions.compare(0.0f, 0.0f) > 0) {
            return SizePacking.packFloatPair(this.config.width, 0.0f);
        }
        List notes = this.config.notes;
        int size = notes.size();
        // highest starts at 8 and lowest at 0, so the span covers at least 0 to 8 even when there
        // are no notes.
        int highest = 8;
        int lowest = 0;
        for (int index = 0; index < size; index++) {
            int intValue = ((Number) notes.get(index)).intValue();
            if (intValue > highest) {
                highest = intValue;
            }
            if (intValue < lowest) {
                lowest = intValue;
            }
        }
        int above = highest - 8;
        float staffSpacing = this.config.forcedStaffSpacing;
        float f = Float.isNaN(staffSpacing) ? 0.0f : staffSpacing;
        float forcedNoteSpacing = this.config.forcedNoteSpacing;
        float f2 = Float.isNaN(forcedNoteSpacing) ? 0.0f : forcedNoteSpacing;
        int widthComparison = Dimensions.compare(this.config.width, 0.0f);
        NoteChooserViewConfig current = this.config;
        // Example: notes 3, 10 and -2 with staff spacing f give above 2 and lowest -2, so height
        // is ((2+2)/2 + 4 - (-2-2)/2)*f + 2 = 8f + 2, and with no notes it is 6f + 2. Width is the
        // config width when positive, otherwise note count times note spacing, and a NaN spacing
        // counts as 0.
        return SizePacking.packFloatPair(widthComparison > 0 ? current.width : current.notes.size() * f2,
                Dimensions.compare(0.0f, 0.0f) <= 0 ? ((above + 2.0f) / 2.0f + 4.0f - (lowest - 2.0f) / 2.0f) * f + 2.0f : fallbackHeight);
    }

    public void setConfig(NoteChooserViewConfig noteChooserViewConfig) {
        // An equal config is ignored; any other config replaces the current one, but dirty is set
        // only when width, theme, style, notes or either forced spacing differs.
        if (!config.equals(noteChooserViewConfig)) {
            if (Dimensions.equal(noteChooserViewConfig.width, this.config.width) && Dimensions.equal(0.0f, 0.0f)) {
                NoteChooserViewConfig current = this.config;
                if (noteChooserViewConfig.isDarkTheme != current.isDarkTheme || noteChooserViewConfig.style != current.style
                        || !noteChooserViewConfig.notes.equals(current.notes)
                        || !Dimensions.equal(noteChooserViewConfig.forcedStaffSpacing, this.config.forcedStaffSpacing)
                        || !Dimensions.equal(noteChooserViewConfig.forcedNoteSpacing, this.config.forcedNoteSpacing)) {
                    this.dirty = true;
                }
            } else {
                this.dirty = true;
            }
            this.config = noteChooserViewConfig;
        }
    }
}

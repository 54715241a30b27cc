// Stand-in for Compose UI's androidx.compose.ui.text.TextPainter (Compose UI cannot be had here; see
// README "Stand-ins"): draws a measured text on a canvas.
package androidx.compose.ui.text;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.IntSize;

public final class TextPainter {
    public static final TextPainter INSTANCE = new TextPainter();

    private TextPainter() {
    }

    /** Draws the text at the canvas origin, cut to its size unless its overflow is Visible. */
    public void paint(Canvas canvas, TextLayoutResult result, int overflow) {
        android.graphics.Canvas nativeCanvas = canvas.getNativeCanvas();
        int save = nativeCanvas.save();
        if (overflow != TextOverflow.Visible && result.getHasVisualOverflow()) {
            nativeCanvas.clipRect(0f, 0f, IntSize.getWidth(result.getSize()), IntSize.getHeight(result.getSize()));
        }
        result.getTextLayout$ui_text().getLayout().draw(nativeCanvas);
        nativeCanvas.restoreToCount(save);
    }
}

package unnamed;

import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Constraints;

import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for Compose text's AndroidParagraph (one paragraph laid out), as ParagraphLayout and
 * ParagraphInfo read it: an android StaticLayout of the paragraph's text at the constraints' max
 * width with at most maxLines lines (ellipsized at the end under TextOverflow.Ellipsis), its
 * height, its placeholders' boxes (none: no inline content is laid out), the text in a rectangle,
 * the characters' boxes, and the text drawn on a canvas.
 */
public final class LineLayout {
    public final TextIntrinsics intrinsics;
    public final TextLayoutWrapper layout;
    public final float height;
    public final float width;
    public final List placeholderRects;

    public LineLayout(TextIntrinsics intrinsics, int maxLines, int overflow, long constraints) {
        this.intrinsics = intrinsics;
        int maxWidth = Constraints.maxWidth(constraints);
        int width = maxWidth == Constraints.Infinity ? (int) Math.ceil(intrinsics.getMaxIntrinsicWidth()) : maxWidth;
        TextUtils.TruncateAt ellipsize = overflow == TextOverflow.Ellipsis ? TextUtils.TruncateAt.END : null;
        CharSequence text = intrinsics.text;
        StaticLayout staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), intrinsics.textPaint, Math.max(width, 0))
                .setMaxLines(Math.max(maxLines, 1))
                .setEllipsize(ellipsize)
                .build();
        this.layout = new TextLayoutWrapper(staticLayout, Math.max(maxLines, 1), ellipsize);
        int lines = this.layout.lineCount;
        float contentHeight = lines > 0 ? this.layout.getLineBottom(lines - 1) : 0.0F;
        int maxHeight = Constraints.maxHeight(constraints);
        this.height = maxHeight == Constraints.Infinity ? contentHeight : Math.min(contentHeight, maxHeight);
        this.width = width;
        this.placeholderRects = Collections.emptyList();
    }

    /**
     * The characters in rect (paragraph coordinates): from the character at its top left to the
     * one at its bottom right, TextRange.Zero where the rect holds no text.
     */
    public long getRangeForRect(Rect2 rect, int granularity, ReportEnqueuer inclusionStrategy) {
        Layout text = this.layout.layout;
        if (this.layout.lineCount == 0 || rect.bottom < 0.0F || rect.top > this.height) {
            return TextRange.Zero;
        }
        int firstLine = Math.min(text.getLineForVertical((int) Math.max(rect.top, 0.0F)), this.layout.lineCount - 1);
        int lastLine = Math.min(text.getLineForVertical((int) rect.bottom), this.layout.lineCount - 1);
        int start = text.getOffsetForHorizontal(firstLine, rect.left);
        int end = text.getOffsetForHorizontal(lastLine, rect.right);
        if (end <= start) {
            return TextRange.Zero;
        }
        return TextRange.pack(start, end);
    }

    /**
     * Writes the box (left, top, right, bottom) of each character of range into array from
     * arrayStart on.
     */
    public void fillBoundingBoxes(long range, float[] array, int arrayStart) {
        Layout text = this.layout.layout;
        int index = arrayStart;
        for (int offset = TextRange.getMin(range); offset < TextRange.getMax(range); offset++) {
            int line = text.getLineForOffset(offset);
            float left = text.getPrimaryHorizontal(offset);
            float right = offset + 1 < text.getLineEnd(line) ? text.getPrimaryHorizontal(offset + 1) : text.getLineRight(line);
            array[index] = Math.min(left, right);
            array[index + 1] = this.layout.getLineTop(line);
            array[index + 2] = Math.max(left, right);
            array[index + 3] = this.layout.getLineBottom(line);
            index += 4;
        }
    }

    /** Draws the text on canvas in color (where given), with the shadow and decoration given. */
    public void paint(Canvas canvas, long color, Shadow shadow, TextDecoration decoration, DrawStyle drawStyle) {
        TextPaint paint = this.intrinsics.textPaint;
        if (color != androidx.compose.ui.graphics.Color.Unspecified) {
            paint.setColor(ColorKt.toArgb(color));
        }
        if (shadow != null && shadow != Shadow.None) {
            paint.setShadowLayer(shadow.blurRadius, androidx.compose.ui.geometry.Offset.getX(shadow.offset),
                    androidx.compose.ui.geometry.Offset.getY(shadow.offset), ColorKt.toArgb(shadow.color));
        }
        if (decoration != null) {
            paint.setUnderlineText((decoration.getMask() & TextDecoration.Underline.getMask()) != 0);
            paint.setStrikeThruText((decoration.getMask() & TextDecoration.LineThrough.getMask()) != 0);
        }
        if (drawStyle != null) {
            drawStyle.applyTo(paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
        this.layout.layout.draw(AndroidCanvas_androidKt.getNativeCanvas(canvas));
    }
}

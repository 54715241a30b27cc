package unnamed;

import android.text.TextPaint;

/**
 * STAND-IN for Compose text's AndroidParagraphIntrinsics (one paragraph's text before layout): its
 * text and the paint it is measured and drawn with.
 */
public final class TextIntrinsics {
    public final CharSequence text;
    public final TextPaint textPaint;

    public TextIntrinsics(CharSequence text, TextPaint textPaint) {
        this.text = text;
        this.textPaint = textPaint;
    }

    /** The width of the text in one line. */
    public float getMaxIntrinsicWidth() {
        return android.text.Layout.getDesiredWidth(this.text, this.textPaint);
    }
}

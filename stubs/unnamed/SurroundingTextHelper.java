package unnamed;

import android.view.inputmethod.EditorInfo;

/** STAND-IN: androidx.core's EditorInfoCompat on API 30+: the platform's initial surrounding text. */
public final class SurroundingTextHelper {
    private SurroundingTextHelper() {
    }

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence text) {
        editorInfo.setInitialSurroundingSubText(text, 0);
    }
}

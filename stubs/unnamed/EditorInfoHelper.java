package unnamed;

import android.view.inputmethod.EditorInfo;

/** STAND-IN: androidx.core's EditorInfoCompat on API 25+: the platform's content MIME types field. */
public final class EditorInfoHelper {
    private EditorInfoHelper() {
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        editorInfo.contentMimeTypes = mimeTypes;
    }
}

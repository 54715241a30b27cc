package unnamed;

import android.widget.TextView;

/** STAND-IN: the Facebook SDK's view-hierarchy helper: a text view's text (empty for none). */
public final class TextViewUtils {
    private TextViewUtils() {
    }

    public static String textOf(TextView view) {
        CharSequence text = view.getText();
        return text == null ? "" : text.toString();
    }
}

// Part of the stand-in for Compose UI's focus system (see FocusManager): what can hold the focus
// of a view's composition. Here only text fields do; they take the keys while they hold it.
package androidx.compose.ui.focus;

import android.view.KeyEvent;

public interface FocusTarget {
    /** The focus came (true) or went (false). */
    void onFocusChanged(boolean focused);

    /** A key while this target has the focus; true when it took the key. */
    boolean onKeyEvent(KeyEvent event);
}

package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

/**
 * Stand-in for androidx.core's ViewCompat (an AAR): only the calls the code makes, each handed to
 * the platform View of SDK 35.
 */
public final class ViewCompat {
    private ViewCompat() {
    }

    public static WindowInsetsCompat getRootWindowInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : WindowInsetsCompat.toWindowInsetsCompat(insets, view);
    }

    /** The listener hears the insets the view is given. */
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) ->
            listener.onApplyWindowInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets, v)).toWindowInsets());
    }
}

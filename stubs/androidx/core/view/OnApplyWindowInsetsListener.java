package androidx.core.view;

import android.view.View;

/**
 * Stand-in for androidx.core's OnApplyWindowInsetsListener (an AAR): hears the window insets a
 * view is given (ViewCompat.setOnApplyWindowInsetsListener).
 */
public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}

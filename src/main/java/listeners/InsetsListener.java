package listeners;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import util.SystemInfo;

/**
 * R8 group of the older version's (B's) window-insets listeners (kind, view, its own margins):
 * kind 5 keeps the view (the custom-training list's floating button) clear of the system bars,
 * its margins its own plus the bars' insets.
 */
public class InsetsListener implements OnApplyWindowInsetsListener {

  private final int kind;
  private final View view;
  private final android.graphics.Insets margins;

  public InsetsListener(int kind, View view, android.graphics.Insets margins) {
    this.kind = kind;
    this.view = view;
    this.margins = margins;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    if (kind == 5) {
      SystemInfo.applyMargins(view, margins, insets.getInsets(WindowInsets.Type.systemBars()).toPlatformInsets());
    }
    return insets;
  }
}

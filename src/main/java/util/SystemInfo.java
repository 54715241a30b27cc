package util;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * The older version's (B's) window and insets helpers: its screens draw under the system bars and
 * pad their containers by the bars' insets on the sides asked for.
 */
public final class SystemInfo {

  private SystemInfo() {
  }

  /** Which of the system bars the screens pad their containers for (0: all of them). */
  public static int insetsMode;

  /** The fragment last resumed (the screen on top). */
  public static Object currentFragment;

  public static void registerFragment(Object fragment) {
    currentFragment = fragment;
  }

  /**
   * Lets the activity's content draw under the system bars (their colours transparent); a dialog
   * activity (dialog) keeps the bars' own colours.
   */
  public static void prepareWindow(Activity activity, boolean dialog) {
    Window window = activity.getWindow();
    window.setDecorFitsSystemWindows(false);
    if (!dialog) {
      window.setStatusBarColor(0);
      window.setNavigationBarColor(0);
    }
  }

  /**
   * Pads the view by the system bars' insets on the sides asked for, on top of its own padding
   * (name tells the containers apart in logs).
   */
  public static void applyInsets(View view, String name, boolean left, boolean top, boolean right, boolean bottom) {
    final int paddingLeft = view.getPaddingLeft();
    final int paddingTop = view.getPaddingTop();
    final int paddingRight = view.getPaddingRight();
    final int paddingBottom = view.getPaddingBottom();
    view.setOnApplyWindowInsetsListener((v, insets) -> {
      android.graphics.Insets bars = insets.getInsets(android.view.WindowInsets.Type.systemBars());
      v.setPadding(paddingLeft + (left ? bars.left : 0), paddingTop + (top ? bars.top : 0),
          paddingRight + (right ? bars.right : 0), paddingBottom + (bottom ? bars.bottom : 0));
      return insets;
    });
    view.requestApplyInsets();
  }
}

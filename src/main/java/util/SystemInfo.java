package util;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * The older version's (B's) window and insets helpers: its screens draw under the system bars and
 * pad their containers by the bars' insets on the sides asked for.
 */
public class SystemInfo {

  private static final SystemInfo INSTANCE = new SystemInfo();

  /** The system bars' insets last seen by a padded container (left, top, right, bottom). */
  private static int insetLeft, insetTop, insetRight, insetBottom;

  protected SystemInfo() {
  }

  public static SystemInfo getInstance() {
    return INSTANCE;
  }

  /** The system bars' insets, as a K.c_2 (a left, b top, c right, d bottom). */
  public K.c_2 getInsets() {
    return new K.c_2(insetLeft, insetTop, insetRight, insetBottom);
  }

  /** The system bars' insets, as an insets.ViewInsets. */
  public insets.ViewInsets getViewInsets() {
    return new insets.ViewInsets(insetLeft, insetTop, insetRight, insetBottom);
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

  /** The same as applyInsets (the name some of B's screens call it by). */
  public static void configure(View view, String name, boolean left, boolean top, boolean right, boolean bottom) {
    applyInsets(view, name, left, top, right, bottom);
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
      insetLeft = bars.left;
      insetTop = bars.top;
      insetRight = bars.right;
      insetBottom = bars.bottom;
      v.setPadding(paddingLeft + (left ? bars.left : 0), paddingTop + (top ? bars.top : 0),
          paddingRight + (right ? bars.right : 0), paddingBottom + (bottom ? bars.bottom : 0));
      return insets;
    });
    view.requestApplyInsets();
  }

  /** The system bars' insets (the name B's drill screen asks by). */
  public insets.ViewInsets getWindowInsets() {
    return getViewInsets();
  }

  /** The same as prepareWindow (the name B's wizard calls it by). */
  public static void setupWindow(Activity activity, boolean dialog) {
    prepareWindow(activity, dialog);
  }

  /** The same as applyInsets (the name B's wizard calls it by). */
  public static void applyWindowInsets(View view, String name, boolean left, boolean top, boolean right, boolean bottom) {
    applyInsets(view, name, left, top, right, bottom);
  }

  /** The system bars' insets last seen by a padded container, as the platform's Insets. */
  public android.graphics.Insets currentInsets() {
    return android.graphics.Insets.of(insetLeft, insetTop, insetRight, insetBottom);
  }

  /** Sets the view's margins to its own (margins) plus the insets, on every side. */
  public static void applyMargins(View view, android.graphics.Insets margins, android.graphics.Insets insets) {
    android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams();
    params.setMargins(margins.left + insets.left, margins.top + insets.top, margins.right + insets.right, margins.bottom + insets.bottom);
    view.setLayoutParams(params);
  }

  /** The screen's views are given the system bars' insets again (a part of it shown or hidden). */
  public static void updateInsets(com.zalberio.completetrainerapps.fragments.BaseFragment fragment) {
    fragment.rootView.requestApplyInsets();
  }
}

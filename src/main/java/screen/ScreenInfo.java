package screen;

import navigation.EventBus;

/**
 * The older version's (B's) screen facts under the package and static form its program form
 * reads them in: they hand on to the host's (util.ScreenInfo, the host's screenInfo).
 */
public final class ScreenInfo {

  private ScreenInfo() {
  }

  private static util.ScreenInfo host() {
    return EventBus.getInstance().host.screenInfo;
  }

  public static boolean isTablet() {
    return host().isTablet();
  }

  public static int getScreenWidth() {
    return host().getScreenWidth();
  }

  public static int dpToPx(int dp) {
    return host().dpToPx(dp);
  }

  /** The height of a screen's header (the toolbar's, 56dp, twice on a tablet). */
  public static int getHeaderHeight() {
    return host().dpToPx(host().isTablet() ? 112 : 56);
  }
}

package overlays;

import com.zalberio.completetrainerapps.App;

/**
 * The older version's (B's) record of the help overlays, info cards and pop-ups shown once: each
 * key's count of showings and when it was last shown, in the preferences ("display_once_" + key
 * and the same with "_displayedOn").
 */
public class OverlayHelper {

  protected OverlayHelper() {
  }

  public static int getDisplayCount(String key) {
    return App.getIntegerPreference("display_once_" + key, 0);
  }

  public static boolean hasBeenDisplayed(String key) {
    return getDisplayCount(key) > 0;
  }

  public static boolean wasShown(String key) {
    return hasBeenDisplayed(key);
  }

  /**
   * Records the key as shown (displayed) or not; count showings are added (at least one), and
   * when stamp is set the time of this showing is kept.
   */
  public static void setDisplayed(String key, boolean displayed, int count, boolean stamp) {
    if (!displayed) {
      App.removePreference("display_once_" + key);
      return;
    }
    App.setIntPreference("display_once_" + key, getDisplayCount(key) + Math.max(1, count));
    if (stamp) {
      App.setLongPreference("display_once_" + key + "_displayedOn", System.currentTimeMillis());
    }
  }

  public static void markSeen(String key, boolean displayed, int count, boolean stamp) {
    setDisplayed(key, displayed, count, stamp);
  }

  /** The names B's drill screen calls hasBeenDisplayed and setDisplayed by. */
  public static boolean hasBeenShown(String key) {
    return hasBeenDisplayed(key);
  }

  public static void markAsShown(String key, boolean displayed, int count, boolean stamp) {
    setDisplayed(key, displayed, count, stamp);
  }
}

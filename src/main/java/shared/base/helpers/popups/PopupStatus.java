package shared.base.helpers.popups;

/** Holder: whether a one-time pop-up was shown (B's overlays.OverlayHelper). */
public class PopupStatus {

  public static boolean wasShown(String key) {
    return overlays.OverlayHelper.wasShown(key);
  }
}

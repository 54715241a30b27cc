package common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;

import unnamed.CustomDrill;

/**
 * The older version's (A's) helpers (its ContextUtils, imported from several packages): the log,
 * colours of the theme, the device's MIDI, custom drill strings, and the quick custom drills the
 * custom-program clipboard pastes (B's quick drill store, utils.Logger2).
 */
public class ContextUtils {

  public static void log(String message) {
    logging.Logger2.log(message);
  }

  public static void logException(Throwable throwable) {
    logging.ErrorLogger.logException(throwable);
  }

  /** The colour with its alpha scaled by the factor (1 keeps it). */
  public static int adjustAlpha(float factor, int color) {
    return K.ColorHelper.withAlpha(color, Math.round(Color.alpha(color) * factor));
  }

  /** The colour a theme attribute names. */
  public static int getAttributeColor(Context context, int attr) {
    return ui.ViewUtils.getThemeColor(attr, context);
  }

  public static boolean isMidiSupported(Context context) {
    return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MIDI);
  }

  /** A custom drill from its string. */
  public static CustomDrill parseCustomDrill(String drillString) {
    return new CustomDrill(drillString);
  }

  /** The drill string written again from what it says; null when it is no drill. */
  public static String normalizeDrillString(String drillString) {
    try {
      return parseCustomDrill(drillString).toDrillString();
    } catch (RuntimeException e) {
      return null;
    }
  }

  /** The quick custom drills' strings (null: none). */
  public static String[] getClipboardDrillStrings() {
    String[] uids = utils.Logger2.getSavedDrills();
    if (uids == null) {
      return null;
    }
    String[] strings = new String[uids.length];
    for (int i = 0; i < uids.length; i++) {
      strings[i] = utils.Logger2.getDrillString(uids[i]);
    }
    return strings;
  }

  /** Takes out the quick custom drill of this string (written by saveClipboardDrillStrings). */
  public static void removeClipboardDrillString(String drillString) {
    for (String uid : utils.Logger2.getDrillUids()) {
      if (utils.Logger2.getDrillString(uid).equals(drillString)) {
        utils.Logger2.remove(uid);
        return;
      }
    }
  }

  public static void saveClipboardDrillStrings() {
    utils.Logger2.save();
  }
}

package utils;

import android.content.Context;

import com.zalberio.completetrainerapps.App;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.CustomDrill;

/**
 * R8 merged this bag: the older version's (B's) log line (logging.Logger2's) and its store of the
 * quick custom drills, kept in B's App preferences as the newest version keeps them:
 * "customDrills" the drills' uids in their order ('|'-separated), "customDrill_<uid>" each drill's
 * settings string, "customDrill_<uid>_title" and "_desc" the texts its card shows (made again when
 * missing). The uid list is held in memory once read; save() writes it.
 */
public class Logger2 {

  protected Logger2() {
  }

  private static ArrayList<String> uids;

  public static void log(String message) {
    logging.Logger2.log(message);
  }

  private static ArrayList<String> uids() {
    if (uids == null) {
      uids = new ArrayList<>();
      for (String uid : App.getStringPreference("customDrills", "").split("\\|")) {
        if (!uid.isEmpty()) {
          uids.add(uid);
        }
      }
    }
    return uids;
  }

  /** The quick drills' uids in their order. */
  public static String[] getDrillUids() {
    return uids().toArray(new String[0]);
  }

  /** The same, null when there is none. */
  public static String[] getSavedDrills() {
    return uids().isEmpty() ? null : getDrillUids();
  }

  /** The same (the name B's custom-training list asks by, as it preloads the quick drills' picture). */
  public static String[] getInstance() {
    return getSavedDrills();
  }

  public static String getDrillString(String uid) {
    return App.getStringPreference("customDrill_" + uid, "");
  }

  /** The quick drill; an IllegalArgumentException when what is stored is no drill. */
  public static CustomDrill getDrill(String uid) {
    try {
      return new CustomDrill(getDrillString(uid));
    } catch (RuntimeException e) {
      throw new IllegalArgumentException("Not a custom drill: " + uid, e);
    }
  }

  public static CustomDrill loadCustomDrill(String uid) {
    return getDrill(uid);
  }

  public static CustomDrill parse(String uid) {
    return getDrill(uid);
  }

  /** Stores the drill's settings under its uid; its card's texts are made again. */
  public static void saveDrill(String uid, CustomDrill drill) {
    App.setPreference("customDrill_" + uid, drill.serialize());
    clearTexts(uid);
  }

  /**
   * Adds a quick drill after the one with uid after (first when null or not there) and saves the
   * list; its uid (the time it was made, as the newest version's) is returned.
   */
  public static String addDrill(String drillString, String after) {
    long time = System.currentTimeMillis();
    while (uids().contains(String.valueOf(time))) {
      time++;
    }
    String uid = String.valueOf(time);
    App.setPreference("customDrill_" + uid, drillString);
    uids().add(uids().indexOf(after) + 1, uid);
    save();
    return uid;
  }

  /** Takes the quick drill out of the list (save() writes the list) and drops what is stored for it. */
  public static void remove(String uid) {
    uids().remove(uid);
    App.removePreference("customDrill_" + uid);
    clearTexts(uid);
  }

  /** Puts the list in this order (the same uids, moved). */
  public static void setDrillUids(String[] order) {
    uids().clear();
    uids().addAll(Arrays.asList(order));
  }

  public static void save() {
    App.setPreference("customDrills", String.join("|", uids()));
  }

  /** Drops the list held in memory: it is read again from the preferences. */
  public static void clearCaches() {
    uids = null;
  }

  private static void clearTexts(String uid) {
    App.removePreference("customDrill_" + uid + "_title");
    App.removePreference("customDrill_" + uid + "_desc");
  }

  /**
   * Makes the texts of the drill's card: the title is the user's name for it ("name" 2) or its
   * title, the description the user's ("description" 2), the default one (1, its notes named as
   * the settings name notes) or none (0).
   */
  public static void generateTexts(String uid, CustomDrill drill, core.Settings settings, Context context) {
    String customName = drill.getCustomName();
    String title = drill.getInt("name", 1) == 2 && customName != null && !customName.isEmpty()
        ? customName : drill.getTitle(context.getResources());
    int descriptionMode = drill.getInt("description", 0);
    String description = descriptionMode == 2 && drill.getCustomDescription() != null ? drill.getCustomDescription()
        : descriptionMode == 1 ? drill.getDefaultDescription(settings.noteNames, context) : "";
    App.setPreference("customDrill_" + uid + "_title", title);
    App.setPreference("customDrill_" + uid + "_desc", description);
  }
}

/*
 * Keeps the user's custom training programs and their per-drill scores in memory and in app
 * preferences, and applies the editing, scoring and navigation rules built on them. Program IDs
 * live in an ordered list whose entry "0" is a placeholder with no stored program. Programs and
 * scores sit in two hash tables keyed by program UID. loadData fills all three from preferences,
 * and saveProgram, saveScores and saveProgramIds write them back under keys derived from the UID.
 * Score, star and unlock queries read the scores table, while saveDrillScore and the paste methods
 * change programs or scores and then hand persistence to startWriteTask, which writes on a new
 * thread. Static helpers map a program's image and color to icons and theme colors, and pin or
 * update launcher shortcuts that open MainActivity with a URI that names the program.
 */
package com.zalberio.completemusicreadingtrainer;

import a.a.a.a.c_2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import common.tools.ContextUtils;

import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrillScore;
import com.zalberio.completetrainerapps.api.data.CustomProgramScores;
import com.zalberio.completetrainerapps.api.data.CustomProgramSimpleUser;
import com.zalberio.completetrainerapps.fragments.customtraining.CustomProgramChaptersFragment;
import com.zalberio.completetrainerapps.fragments.customtraining.CustomProgramDrillsFragment;

import d.a.a.h_2;
import d.k.a.G;
import d.k.a.a.a_2;
import d.k.a.s;

import i.H;
import i.b_2;
import i.d_2;

import shared.base.core.DialogUtils;
import shared.base.core.DrillScoreData;
import shared.base.core.DrillSettings;
import shared.base.core.MainActivity;
import shared.base.core.Session;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The ID list and both tables are public and are changed in place by callers and by the paste
 * methods, and the thread started by startWriteTask reads these same objects when it saves.
 */
public class CustomProgramHelper {

  /**
   * Only setEnabled changes this flag and only isEnabled reads it; nothing else in this class
   * consults it.
   */
  public boolean enabled = false;

  /**
   * Each serializer's a method is used both ways: given an object it yields the value handed to
   * App.setPreference, and given a stored preference value it yields the decoded object, which
   * loadData treats as possibly null.
   */
  public s<CustomProgram> programSerializer;
  public s<CustomProgramScores> scoresSerializer;
  public s<List<String>> programIdsSerializer;

  /**
   * Ordered program UIDs, including the placeholder "0"; this order is what saveProgramIds stores
   * and what getActiveProgramIds filters.
   */
  public List<String> programIds;
  /**
   * A UID can appear in programIds without an entry here when its stored program decoded to null.
   */
  public Hashtable<String, CustomProgram> programs;
  public Hashtable<String, CustomProgramScores> scores;
  /**
   * Source of the next paste; validateClipBoard drops it once the program, chapter, drill or drill
   * string it points to no longer exists.
   */
  public CustomProgramClipBoard clipBoard;

  /**
   * Builds one serializer per stored shape and then reads every stored program and score set on
   * the calling thread, so construction throws RuntimeException if any stored value fails to
   * decode.
   */
  public CustomProgramHelper() {
    G.a_2 builder = new G.a_2();
    G moshi = new G(builder);
    programSerializer = moshi.a(CustomProgram.class);
    scoresSerializer = moshi.a(CustomProgramScores.class);
    // The ID list is generic, so its serializer is requested for List with String as the type
    // argument rather than for a plain class.
    Class<List> listClass = List.class;
    Type[] typeArguments = {String.class};
    programIdsSerializer = moshi.a(new a_2.b_2(null, listClass, typeArguments));
    loadData();
  }

  /**
   * Checks the raw stored ID list without decoding it: any letter or any digit from 1 to 9 means
   * at least one real program ID is present. The default "[]" and a list holding only the
   * placeholder, such as ["0"], contain neither, so both give false; the character class leaves
   * out the digit 0, so the placeholder alone never counts.
   */
  public static boolean hasStoredPrograms() {
    String customProgramsEncodedString = App.getPreference("customPrograms", "[]", true);
    return customProgramsEncodedString.matches(".*[a-zA-Z1-9].*");
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Pins a launcher shortcut whose ID and intent URI both embed the program UID and whose label is
   * the display name for the current session user; nothing happens unless c_2.b(context) returns
   * true. On API 26 and later the request goes to ShortcutManager, and below that an
   * install-shortcut broadcast is sent instead.
   */
  public static void pinShortcut(CustomProgram customProgram, Session session, Context context) {
    if (c_2.b(context)) {
      String id = "custom_program_" + customProgram.getUID();
      b.h.b.a.a_2 shortcut = new b.h.b.a.a_2();
      shortcut.a = context;
      shortcut.b = id;
      shortcut.h = IconCompat.createWithResource(context, getShortcutIcon(customProgram));
      shortcut.e = customProgram.getDisplayName(session.user.getUID());
      shortcut.f = customProgram.getDisplayName(session.user.getUID());
      // The short and long labels get the same text, and the VIEW intent targets MainActivity
      // explicitly and carries the program UID in its data URI.
      shortcut.c = new Intent[]{ new Intent("android.intent.action.VIEW",
          Uri.parse("shortcut_custom_program_" + customProgram.getUID()),
          context, MainActivity.class) };
      // These checks run before either platform branch, so an empty display name throws
      // IllegalArgumentException instead of producing a blank shortcut.
      if (TextUtils.isEmpty(shortcut.e)) {
        throw new IllegalArgumentException("Shortcut must have a non-empty label");
      }
      Intent[] intents = shortcut.c;
      if (intents == null || intents.length == 0) {
        throw new IllegalArgumentException("Shortcut must have an intent");
      }
      Drawable badge = null;
      if (Build.VERSION.SDK_INT >= 26) {
        // requestPinShortcut receives the ShortcutInfo returned by shortcut.a(); the null second
        // argument means no callback intent is sent after pinning.
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        shortcutManager.requestPinShortcut(shortcut.a(), null);
      } else if (c_2.b(context)) {
        Intent addIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        Intent[] shortcutIntents = shortcut.c;
        addIntent.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntents[shortcutIntents.length - 1])
            .putExtra("android.intent.extra.shortcut.NAME", shortcut.e.toString());
        if (shortcut.h != null) {
          // When shortcut.i is true, a badge drawable is looked up: first the icon of the activity
          // in shortcut.d, then the application icon if that lookup fails or no activity is set.
          // Otherwise badge stays null.
          if (shortcut.i) {
            PackageManager pm = shortcut.a.getPackageManager();
            ComponentName activity = shortcut.d;
            if (activity != null) {
              try {
                badge = pm.getActivityIcon(activity);
              } catch (PackageManager.NameNotFoundException ignore) {
              }
            }
            if (badge == null) {
              badge = shortcut.a.getApplicationInfo().loadIcon(pm);
            }
          }
          shortcut.h.addToShortcutIntent(addIntent, badge, shortcut.a);
        }
        context.sendBroadcast(addIntent);
      }
    }
  }

  /**
   * Refreshes the icon, labels and intent of a shortcut after the program changes. It uses the
   * same ID format as pinShortcut, so the platform matches it to the pinned one. It returns early
   * below API 25, where ShortcutManager is not available.
   */
  public static void updateShortcut(CustomProgram customProgram, Session session, Context context) {
    if (Build.VERSION.SDK_INT < 25) {
      return;
    }
    if (!c_2.b(context)) {
      return;
    }
    String id = "custom_program_" + customProgram.getUID();
    ShortcutInfo shortcut = new ShortcutInfo.Builder(context, id)
        .setIcon(Icon.createWithResource(context, getShortcutIcon(customProgram)))
        .setShortLabel(customProgram.getDisplayName(session.user.getUID()))
        .setLongLabel(customProgram.getDisplayName(session.user.getUID()))
        .setIntent(new Intent("android.intent.action.VIEW",
            Uri.parse("shortcut_custom_program_" + customProgram.getUID()),
            context, MainActivity.class))
        .build();
    List<ShortcutInfo> shortcuts = new ArrayList<>();
    shortcuts.add(shortcut);
    ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
    shortcutManager.updateShortcuts(shortcuts);
  }

  /**
   * Maps the program's image name to a shortcut drawable. An unknown name is logged as an
   * exception and falls back to the same icon as "completemusicreadingtrainer", so a shortcut
   * always gets an icon.
   */
  public static int getShortcutIcon(CustomProgram customProgram) {
    switch(customProgram.getImage()) {
      case "completemusicreadingtrainer":
        return R.drawable.ic_shortcut_continue;
      case "level1":
        return R.drawable.ic_shortcut_level1;
      case "level2":
        return R.drawable.ic_shortcut_level2;
      case "level3":
        return R.drawable.ic_shortcut_level3;
      case "customdrills":
        return R.drawable.ic_shortcut_custom_training;
      case "arcade":
        return R.drawable.ic_shortcut_arcade;
      case "achievements":
        return R.drawable.ic_shortcut_achievements;
      default:
        ContextUtils.logException(new RuntimeException("Invalid custom program image: " +
            customProgram.getImage()));
        return R.drawable.ic_shortcut_continue;
    }
  }

  /**
   * Creates the list on first use and adds the placeholder "0" when the list is empty, so callers
   * never receive an empty list; a non-empty list without "0" is returned unchanged.
   */
  public List<String> getProgramIds() {
    if (programIds == null) {
      programIds = new ArrayList<>();
    }
    if (programIds.size() == 0) {
      programIds.add("0");
    }
    return programIds;
  }

  /**
   * Returns a copy, so removing entries here never changes the stored list. "0" is always kept.
   * Any other ID without an entry in the programs map is left out.
   */
  public List<String> getActiveProgramIds() {
    List<String> activeProgramIds = new ArrayList<>(getProgramIds());
    Iterator<String> i = activeProgramIds.iterator();
    while (i.hasNext()) {
      String customProgramUID = i.next();
      // The placeholder has no entry in the programs table and would otherwise be removed by the
      // check below.
      if (customProgramUID.equals("0")) {
        continue;
      }
      CustomProgram customProgram = getPrograms().get(customProgramUID);
      // Programs flagged for deletion are filtered out as well, even though their entries still
      // exist in the table.
      if (customProgram == null || customProgram.isMarkedForDeletion()) {
        i.remove();
        continue;
      }
    }
    return activeProgramIds;
  }

  /**
   * Writes the whole ID list, placeholder included, under the "customPrograms" key that loadData
   * and hasStoredPrograms read.
   */
  public void saveProgramIds() {
    App.setPreference("customPrograms", programIdsSerializer.a(programIds), true);
  }

  /**
   * Like getScoresMap, this creates its table on first use. saveProgram, saveScores,
   * getChapterStars and removeStaleScores read the fields directly and so depend on loadData
   * having created the tables.
   */
  public Hashtable<String, CustomProgram> getPrograms() {
    if (programs == null) {
      programs = new Hashtable<>();
    }
    return programs;
  }

  public Hashtable<String, CustomProgramScores> getScoresMap() {
    if (scores == null) {
      scores = new Hashtable<>();
    }
    return scores;
  }

  /**
   * Clears the clipboard as soon as any part it refers to is gone. That happens when the source
   * program is missing or flagged for deletion, when a chapter UID is set but the program has no
   * chapters or lacks that chapter, when the drill cannot be found, or when the drill string
   * normalizes to null or empty. The checks run from program down to drill because each lookup
   * uses the object found by the one before it.
   */
  public void validateClipBoard() {
    if (clipBoard == null) {
      return;
    }
    CustomProgram customProgram = null;
    CustomProgramChapter customProgramChapter = null;
    if (clipBoard.programUID != null) {
      customProgram = getPrograms().get(clipBoard.programUID);
      if (customProgram == null || customProgram.isMarkedForDeletion()) {
        setClipBoard(null);
        return;
      }
    }
    if (clipBoard.chapterUID != null) {
      if (!customProgram.isWithChapters()) {
        setClipBoard(null);
        return;
      }
      customProgramChapter = customProgram.getChapter(clipBoard.chapterUID);
      if (customProgramChapter == null) {
        setClipBoard(null);
        return;
      }
    }
    if (clipBoard.drillUID != null) {
      // The drill is looked up inside the chapter when one was named, and otherwise in the
      // program's flat drill list.
      CustomProgramDrill customProgramDrill = customProgramChapter != null ?
          customProgramChapter.getDrill(clipBoard.drillUID) :
            customProgram.getDrill(clipBoard.drillUID);
      if (customProgramDrill == null) {
        setClipBoard(null);
        return;
      }
    }
    if (clipBoard.drillString != null) {
      String drillString = ContextUtils.normalizeDrillString(clipBoard.drillString);
      if (drillString == null || drillString.isEmpty()) {
        setClipBoard(null);
        return;
      }
    }
  }

  /**
   * Stores one program under "customProgram_<UID>" and, if asked, its scores under
   * "customProgram_<UID>_scores". Both writes read the tables directly for that UID.
   */
  public void saveProgram(String customProgramUID, boolean saveScores) {
    App.setPreference("customProgram_" + customProgramUID, programSerializer.a(
        programs.get(customProgramUID)), true);
    if (saveScores) {
      saveScores(customProgramUID);
    }
  }

  public void saveScores(String customProgramUID) {
    App.setPreference("customProgram_" + customProgramUID + "_scores",
        scoresSerializer.a(scores.get(customProgramUID)), true);
  }

  /**
   * Writes every program in ID-list order and skips the placeholder, which has no stored program;
   * the ID list itself is not written here.
   */
  public void saveAllPrograms(boolean saveScores) {
    for (String customProgramUID : programIds) {
      if (customProgramUID.equals("0")) {
        continue;
      }
      saveProgram(customProgramUID, saveScores);
    }
  }

  /**
   * Replaces the in-memory list and both tables with what preferences hold, using "[]" and "{}" as
   * defaults for absent keys. A UID whose program or scores decode to null gets no table entry.
   * Any exception during reading or decoding is rethrown as RuntimeException, so the second log
   * line only appears after a full load.
   */
  public void loadData() {
    ContextUtils.log("Reading custom program local data...");
    try {
      programIds = programIdsSerializer.a(App.getPreference("customPrograms", "[]", true));
      // The program list always holds the placeholder ID "0"
      if (!programIds.contains("0")) {
        programIds.add("0");
      }
      // Fresh tables are created before the loop, so entries for programs that are no longer
      // listed cannot survive a reload.
      programs = new Hashtable<>();
      scores = new Hashtable<>();
      for (String customProgramUID : programIds) {
        if (customProgramUID.equals("0")) {
          continue;
        }
        CustomProgram customProgram = programSerializer.a(App.getPreference(
            "customProgram_" + customProgramUID, "{}", true));
        if (customProgram != null) {
          programs.put(customProgramUID, customProgram);
        }
        CustomProgramScores customProgramScores = scoresSerializer.a(App.getPreference(
            "customProgram_" + customProgramUID + "_scores", "{}", true));
        if (customProgramScores != null) {
          scores.put(customProgramUID, customProgramScores);
        }
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    ContextUtils.log("Reading custom program local data done.");
  }

  /**
   * The new empty score set is only added to the table; it is stored with the next saveScores call
   * or write task for this program.
   */
  public CustomProgramScores getOrCreateScores(String customProgramUID) {
    CustomProgramScores customProgramScores = getScoresMap().get(customProgramUID);
    if (customProgramScores == null) {
      customProgramScores = new CustomProgramScores();
      getScoresMap().put(customProgramUID, customProgramScores);
    }
    return customProgramScores;
  }

  /**
   * getScore, getDrillScore and hasScore share one rule: a program without a score set behaves
   * like a drill that was never scored, giving 0, null and false respectively.
   */
  public int getScore(String customProgramUID, String customProgramDrillUID) {
    CustomProgramScores customProgramScores = getScoresMap().get(customProgramUID);
    if (customProgramScores == null) {
      return 0;
    }
    CustomProgramDrillScore drillScore = customProgramScores.getScore(customProgramDrillUID);
    return drillScore == null ? 0 : drillScore.getScore();
  }

  public CustomProgramDrillScore getDrillScore(String customProgramUID,
      String customProgramDrillUID) {
    CustomProgramScores customProgramScores = getScoresMap().get(customProgramUID);
    if (customProgramScores == null) {
      return null;
    }
    return customProgramScores.getScore(customProgramDrillUID);
  }

  public boolean hasScore(String customProgramUID, String customProgramDrillUID) {
    CustomProgramScores customProgramScores = getScoresMap().get(customProgramUID);
    if (customProgramScores == null) {
      return false;
    }
    return customProgramScores.getScore(customProgramDrillUID) != null;
  }

  /**
   * Does nothing for unknown programs. Otherwise it clears the drill scores and writes them at
   * once on the calling thread. Then it gives the program a reset id taken from the current time
   * in milliseconds and a sync id of -1; those two changes are made only in memory here.
   */
  public void resetScores(String customProgramUID) {
    CustomProgram customProgram = getPrograms().get(customProgramUID);
    if (customProgram == null) {
      return;
    }
    CustomProgramScores customProgramScores = getOrCreateScores(customProgramUID);
    customProgramScores.getScores().clear();
    saveScores(customProgramUID);
    customProgram.setScoresResetId(System.currentTimeMillis());
    customProgram.setScoresSyncId(-1);
  }

  public int getStars(String customProgramUID, String customProgramDrillUID) {
    CustomProgramScores customProgramScores = getScoresMap().get(customProgramUID);
    if (customProgramScores == null) {
      return 0;
    }
    CustomProgramDrillScore drillScore = customProgramScores.getScore(customProgramDrillUID);
    return drillScore == null ? 0 : drillScore.getStars();
  }

  /**
   * Gives the percentage of the chapter's drills with at least five stars, rounded down by integer
   * division: with three drills of which two have five stars, the result is 200 / 3 = 66. It
   * returns -1 when stars or progression are disabled, and 0 for an empty chapter; the empty check
   * also keeps the division below from dividing by zero.
   */
  public int getChapterStars(CustomProgram customProgram, CustomProgramChapter customProgramChapter) {
    if (!customProgram.areStarsEnabled() || !customProgram.isProgressionEnabled()) {
      return -1;
    }
    if (customProgramChapter.getDrills().size() == 0) {
      return 0;
    }
    CustomProgramScores customProgramScores = scores.get(customProgram.getUID());
    if (customProgramScores == null) {
      return 0;
    }
    int sum = 0;
    for (CustomProgramDrill customProgramDrill : customProgramChapter.getDrills()) {
      CustomProgramDrillScore drillScore = customProgramScores.getScore(customProgramDrill.getUID());
      int stars = drillScore == null ? 0 : drillScore.getStars();
      if (stars >= 5) {
        sum += 1;
      }
    }
    return sum * 100 / customProgramChapter.getDrills().size();
  }

  /**
   * Uses the same percentage, but counts drills whose stars reach the program's required star
   * count. With a requirement of 3 and drills at 4, 2, 3 and unscored, two of four count, giving
   * 50. isChapterUnlocked and getFirstIncompleteChapterIndex treat 100 as complete.
   */
  public int getChapterProgress(CustomProgram customProgram, CustomProgramChapter customProgramChapter) {
    if (!customProgram.areStarsEnabled() || !customProgram.isProgressionEnabled()) {
      return -1;
    }
    if (customProgramChapter.getDrills().size() == 0) {
      return 0;
    }
    CustomProgramScores customProgramScores = scores.get(customProgram.getUID());
    if (customProgramScores == null) {
      return 0;
    }
    int sum = 0;
    for (CustomProgramDrill customProgramDrill : customProgramChapter.getDrills()) {
      CustomProgramDrillScore drillScore = customProgramScores.getScore(customProgramDrill.getUID());
      if (drillScore != null && drillScore.getStars() >= customProgram.getRequiredStars()) {
        sum += 1;
      }
    }
    return sum * 100 / customProgramChapter.getDrills().size();
  }

  /**
   * Walks every chapter except the last and returns the first one's position below 100 plus two,
   * or 0 when the unlock rules are off or all those chapters are complete. For example, with
   * chapters A, B and C, where A is at 100 and B at 50, the result is 1 + 2 = 3. The last
   * chapter's own progress never affects the result.
   */
  public int getFirstIncompleteChapterIndex(CustomProgram customProgram) {
    if (!customProgram.isProgressivelyUnlocked() || !customProgram.isProgressionEnabled() ||
        !customProgram.areStarsEnabled()) {
      return 0;
    }

    for (int i = 0; i < customProgram.getChapters().size() - 1; i++) {
      CustomProgramChapter customProgramChapter = customProgram.getChapters().get(i);
      int stars = getChapterProgress(customProgram, customProgramChapter);
      if (stars < 100) {
        return i + 2;
      }
    }

    return 0;
  }

  /**
   * Chapters are compared by reference, so the argument must be the same object held in the
   * program's chapter list. Every chapter before it must be at 100, and the first one below that
   * locks it. A chapter that is not in the list counts as unlocked only when every chapter is
   * complete.
   */
  public boolean isChapterUnlocked(CustomProgram customProgram, CustomProgramChapter customProgramChapter) {
    if (!customProgram.isProgressivelyUnlocked() || !customProgram.isProgressionEnabled() ||
        !customProgram.areStarsEnabled()) {
      return true;
    }
    for (CustomProgramChapter currentCustomProgramChapter : customProgram.getChapters()) {
      if (currentCustomProgramChapter == customProgramChapter) {
        return true;
      }
      int stars = getChapterProgress(customProgram, currentCustomProgramChapter);
      if (stars < 100) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns false and changes nothing unless the new result beats the stored one: a higher score,
   * or an equal score with a lower average response time, such as 80 at 1.0 s replacing 80 at 1.2
   * s. A first result for a drill is always kept.
   */
  public boolean saveDrillScore(CustomProgram customProgram,
      CustomProgramChapter customProgramChapter, CustomProgramDrill customProgramDrill,
      DrillScoreData drillScore) {
    CustomProgramDrillScore oldDrillScore = getDrillScore(customProgram.getUID(), customProgramDrill.getUID());
    if (oldDrillScore != null) {
      if (drillScore.score > oldDrillScore.getScore() || (drillScore.score == oldDrillScore.getScore() && drillScore.averageResponseTime < oldDrillScore.getAverageResponseTime())) {
        // We have improved our score or have the same score but with better average response time
      } else {
        return false;
      }
    }
    // The unlock state is captured before the new score is written. Comparing it afterwards shows
    // whether this result unlocked the next chapter or completed the last one.
    boolean wasUnlockedBeforeSavingTheScore = true;
    CustomProgramChapter nextCustomProgramChapter = null;
    if (customProgram.isWithChapters()) {
      // The current chapter's number is used directly as the list index of the chapter after it.
      // When that index is past the end, the current chapter is the last one and its own
      // completion is tracked instead.
      int nextCustomProgramChapterNumber = customProgram.getChapterNumber(customProgramChapter.getUID());
      if (nextCustomProgramChapterNumber < customProgram.getChapters().size()) {
        nextCustomProgramChapter = customProgram.getChapters().get(nextCustomProgramChapterNumber);
        wasUnlockedBeforeSavingTheScore = isChapterUnlocked(customProgram, nextCustomProgramChapter);
      } else {
        wasUnlockedBeforeSavingTheScore = getChapterProgress(customProgram, customProgramChapter) == 100;
      }
    }
    CustomProgramScores customProgramScores = getOrCreateScores(customProgram.getUID());
    customProgramScores.setScore(customProgramDrill.getUID(), drillScore, customProgramDrill.getScoringVersion());
    // Every accepted score resets the sync id to -1, starts a background write of this program
    // with its scores, and sets scoresModified on the shared session.
    customProgram.setScoresSyncId(-1);
    startWriteTask(customProgram.getUID(), false, false, true);
    Session session = App.instance.getSession();
    session.scoresModified = true;
    // newlyUnlockedChapter becomes 0 when the last chapter has just reached 100, or the next
    // chapter's number when that chapter has just become unlocked; otherwise it keeps its previous
    // value.
    if (nextCustomProgramChapter == null && !wasUnlockedBeforeSavingTheScore && getChapterProgress(customProgram, customProgramChapter) == 100) {
      App.instance.newlyUnlockedChapter = 0;
    } else if (nextCustomProgramChapter != null && !wasUnlockedBeforeSavingTheScore && isChapterUnlocked(customProgram, nextCustomProgramChapter)) {
      App.instance.newlyUnlockedChapter = customProgram.getChapterNumber(nextCustomProgramChapter.getUID());
    }
    return true;
  }

  /**
   * Sums raw drill scores over all chapters or over the flat drill list, depending on the
   * program's layout; unscored drills add 0.
   */
  public int getTotalScore(CustomProgram customProgram) {
    int sum = 0;
    if (customProgram.isWithChapters()) {
      for (CustomProgramChapter customProgramChapter : customProgram.getChapters()) {
        sum += getChapterScoreSum(customProgram.getUID(), customProgramChapter);
      }
    } else {
      for (CustomProgramDrill customProgramDrill : customProgram.getDrills()) {
        sum += getScore(customProgram.getUID(), customProgramDrill.getUID());
      }
    }
    return sum;
  }

  public int getChapterScoreSum(String customProgramUID, CustomProgramChapter customProgramChapter) {
    int sum = 0;
    for (CustomProgramDrill customProgramDrill : customProgramChapter.getDrills()) {
      sum += getScore(customProgramUID, customProgramDrill.getUID());
    }
    return sum;
  }

  /**
   * The number from getDrillNumber is used as a list index. When it runs past the end of the
   * chapter, the result is the first drill of the chapter at index getChapterNumber of the current
   * chapter. The method returns null when no such drill exists, including when that chapter is
   * empty or the current one is last.
   */
  public CustomProgramDrill findDrill(CustomProgram customProgram,
      CustomProgramChapter customProgramChapter, String drillUID) {
    if (customProgram.isWithChapters()) {
      int currentCustomProgramDrillNumber = customProgramChapter.getDrillNumber(drillUID);
      if (currentCustomProgramDrillNumber < customProgramChapter.getDrills().size()) {
        return customProgramChapter.getDrills().get(currentCustomProgramDrillNumber);
      } else {
        int nextCustomProgramChapterNumber = customProgram.getChapterNumber(customProgramChapter.getUID());
        if (nextCustomProgramChapterNumber < customProgram.getChapters().size()) {
          CustomProgramChapter nextCustomProgramChapter = customProgram.getChapters().get(nextCustomProgramChapterNumber);
          if (nextCustomProgramChapter.getDrills().size() > 0) {
            return nextCustomProgramChapter.getDrills().get(0);
          }
        }
      }
    } else {
      int currentCustomProgramDrillNumber = customProgram.getDrillNumber(drillUID);
      if (currentCustomProgramDrillNumber < customProgram.getDrills().size()) {
        return customProgram.getDrills().get(currentCustomProgramDrillNumber);
      }
    }
    return null;
  }

  /**
   * Removes the UID from the list (first occurrence only), from both tables and from both
   * preference keys, and writes the ID list, all on the calling thread. getProgramIds restores the
   * placeholder if the list becomes empty.
   */
  public void deleteProgram(String customProgramUID) {
    int index = getProgramIds().indexOf(customProgramUID);
    if (index >= 0) {
      getProgramIds().remove(index);
    }
    getPrograms().remove(customProgramUID);
    getScoresMap().remove(customProgramUID);
    saveProgramIds();
    App.removePreference("customProgram_" + customProgramUID);
    App.removePreference("customProgram_" + customProgramUID + "_scores");
  }

  /**
   * Three cases decide the result. A clipboard holding a drill string becomes a new drill with a
   * fresh UID and the program's defaults. A cut within the same program moves the existing drill
   * object, so its UID and scores stay valid. Any other source is copied with a fresh UID, and
   * when isCopied() is true the source drill is then removed from its program, which also loses
   * the matching scores and is written in the background.
   */
  public CustomProgramDrill pasteDrill(CustomProgramClipBoard clipBoard,
      CustomProgram customProgram, CustomProgramChapter customProgramChapter, int targetIndex) {
    if (clipBoard.isDrillStringCopy()) {
      CustomProgramDrill drill = new CustomProgramDrill();
      drill.setUID(generateDrillUid(customProgram));
      drill.setCustomDrillString(ContextUtils.parseCustomDrill(clipBoard.drillString).toDrillString());
      drill.setVersion();
      drill.setScoringVersion();
      applyDrillDefaults(customProgram, drill);
      if (customProgram.isWithChapters()) {
        customProgramChapter.getDrills().add(targetIndex, drill);
      } else {
        customProgram.getDrills().add(targetIndex, drill);
      }
      customProgram.setVersion();
      // For a drill-string source with isCopied() true, the string is taken off the stored
      // clipboard list and the list is saved.
      if (clipBoard.isCopied()) {
        ContextUtils.removeClipboardDrillString(clipBoard.drillString);
        ContextUtils.saveClipboardDrillStrings();
      }
      return drill;
    }
    CustomProgram sourceCustomProgram = getPrograms().get(clipBoard.programUID);
    if (sourceCustomProgram == null) {
      return null;
    }
    CustomProgramChapter sourceCustomProgramChapter = null;
    CustomProgramDrill sourceCustomProgramDrill;
    if (sourceCustomProgram.isWithChapters()) {
      sourceCustomProgramChapter = sourceCustomProgram.getChapter(clipBoard.chapterUID);
      if (sourceCustomProgramChapter == null) {
        return null;
      }
      sourceCustomProgramDrill = sourceCustomProgramChapter.getDrill(clipBoard.drillUID);
    } else {
      sourceCustomProgramDrill = sourceCustomProgram.getDrill(clipBoard.drillUID);
    }
    if (sourceCustomProgramDrill == null) {
      return null;
    }
    // The drill is removed before it is inserted, so targetIndex counts positions after the
    // removal: moving A in [A, B, C] to index 2 gives [B, C, A]. The target program is not written
    // here.
    if (clipBoard.isCopied() && sourceCustomProgram == customProgram) {
      if (customProgram.isWithChapters()) {
        sourceCustomProgramChapter.getDrills().remove(sourceCustomProgramDrill);
        customProgramChapter.getDrills().add(targetIndex, sourceCustomProgramDrill);
      } else {
        customProgram.getDrills().remove(sourceCustomProgramDrill);
        customProgram.getDrills().add(targetIndex, sourceCustomProgramDrill);
      }
      customProgram.setVersion();
      return sourceCustomProgramDrill;
    } else {
      CustomProgramDrill drill = new CustomProgramDrill();
      drill.setUID(generateDrillUid(customProgram));
      drill.setCustomDrillString(sourceCustomProgramDrill.getCustomDrill().toDrillString());
      drill.setVersion();
      drill.setScoringVersion();
      // Defaults are applied only when the copy lands in a different program; within the same
      // program the copy keeps the source drill's string unchanged.
      if (!customProgram.getUID().equals(clipBoard.programUID)) {
        applyDrillDefaults(customProgram, drill);
      }
      if (customProgram.isWithChapters()) {
        customProgramChapter.getDrills().add(targetIndex, drill);
      } else {
        customProgram.getDrills().add(targetIndex, drill);
      }
      customProgram.setVersion();
      if (clipBoard.isCopied()) {
        if (sourceCustomProgram.isWithChapters()) {
          sourceCustomProgramChapter.getDrills().remove(sourceCustomProgramDrill);
        } else {
          sourceCustomProgram.getDrills().remove(sourceCustomProgramDrill);
        }
        sourceCustomProgram.setVersion();
        // Scores keyed to the removed drill no longer match any drill in the source, so
        // removeStaleScores drops them, and its result decides whether the background write also
        // rewrites the source's scores.
        boolean hasRemovedStaleScores = removeStaleScores(sourceCustomProgram.getUID());
        startWriteTask(sourceCustomProgram.getUID(), false, false, hasRemovedStaleScores);
      }
      return drill;
    }
  }

  /**
   * Plural form of pasteDrill that inserts every item in order at targetIndex, targetIndex + 1 and
   * so on. A flagged clipboard pastes all stored drill strings, and an empty store yields an empty
   * list. Otherwise the source is the whole drill list of the named chapter or of a flat program,
   * and null means that program or chapter cannot be found.
   */
  public List<CustomProgramDrill> pasteDrills(CustomProgramClipBoard clipBoard,
      CustomProgram customProgram, CustomProgramChapter customProgramChapter, int targetIndex) {
    List<CustomProgramDrill> drills = new ArrayList<>();
    if (clipBoard.isDrillFlagged()) {
      String[] clipboardStrings = ContextUtils.getClipboardDrillStrings();
      if (clipboardStrings == null) {
        return drills;
      }
      for (int i = 0; i < clipboardStrings.length; i++) {
        CustomProgramDrill drill = new CustomProgramDrill();
        drill.setUID(generateDrillUid(customProgram));
        drill.setCustomDrillString(ContextUtils.parseCustomDrill(clipboardStrings[i]).toDrillString());
        drill.setVersion();
        drill.setScoringVersion();
        applyDrillDefaults(customProgram, drill);
        if (customProgram.isWithChapters()) {
          customProgramChapter.getDrills().add(targetIndex + i, drill);
        } else {
          customProgram.getDrills().add(targetIndex + i, drill);
        }
        drills.add(drill);
      }
      customProgram.setVersion();
      if (clipBoard.isCopied()) {
        // Strings are removed one at a time, and the loop ends only once getClipboardDrillStrings
        // returns null.
        while (ContextUtils.getClipboardDrillStrings() != null) {
          ContextUtils.removeClipboardDrillString(ContextUtils.getClipboardDrillStrings()[0]);
        }
        ContextUtils.saveClipboardDrillStrings();
      }
      return drills;
    }
    CustomProgram sourceCustomProgram = getPrograms().get(clipBoard.programUID);
    if (sourceCustomProgram == null) {
      return null;
    }
    CustomProgramChapter sourceCustomProgramChapter = null;
    List<CustomProgramDrill> sourceCustomProgramDrills;
    if (sourceCustomProgram.isWithChapters()) {
      sourceCustomProgramChapter = sourceCustomProgram.getChapter(clipBoard.chapterUID);
      if (sourceCustomProgramChapter == null) {
        return null;
      }
      sourceCustomProgramDrills = sourceCustomProgramChapter.getDrills();
    } else {
      sourceCustomProgramDrills = sourceCustomProgram.getDrills();
    }
    if (sourceCustomProgramDrills == null) {
      return null;
    }
    if (clipBoard.isCopied() && sourceCustomProgram == customProgram) {
      if (customProgram.isWithChapters()) {
        // A move within one program takes a snapshot of the source chapter, empties it, and clamps
        // the insert point to the target chapter's new size. When source and target are the same
        // chapter, it is empty after clearing, so a targetIndex of 5 becomes 0 and the drills come
        // back in their original order.
        List<CustomProgramDrill> movedDrills = new ArrayList<>(sourceCustomProgramChapter.getDrills());
        sourceCustomProgramChapter.getDrills().clear();
        int insertIndex = Math.min(targetIndex, customProgramChapter.getDrills().size());
        for (int i = 0; i < movedDrills.size(); i++) {
          CustomProgramDrill sourceCustomProgramDrill = movedDrills.get(i);
          customProgramChapter.getDrills().add(insertIndex + i, sourceCustomProgramDrill);
          drills.add(sourceCustomProgramDrill);
        }
        customProgram.setVersion();
      }
    } else {
      // All copies are built before any is inserted. Inserting inside this loop would grow
      // sourceCustomProgramDrills while it is being indexed whenever source and target are the
      // same list.
      for (int i = 0; i < sourceCustomProgramDrills.size(); i++) {
        CustomProgramDrill sourceCustomProgramDrill = sourceCustomProgramDrills.get(i);
        CustomProgramDrill drill = new CustomProgramDrill();
        drill.setUID(generateDrillUid(customProgram));
        drill.setCustomDrillString(sourceCustomProgramDrill.getCustomDrill().toDrillString());
        drill.setVersion();
        drill.setScoringVersion();
        if (!customProgram.getUID().equals(clipBoard.programUID)) {
          applyDrillDefaults(customProgram, drill);
        }
        drills.add(drill);
      }
      for (int i = 0; i < drills.size(); i++) {
        if (customProgram.isWithChapters()) {
          customProgramChapter.getDrills().add(targetIndex + i, drills.get(i));
        } else {
          customProgram.getDrills().add(targetIndex + i, drills.get(i));
        }
      }
      customProgram.setVersion();
      if (clipBoard.isCopied()) {
        if (sourceCustomProgram.isWithChapters()) {
          sourceCustomProgramChapter.getDrills().clear();
        } else {
          sourceCustomProgram.getDrills().clear();
        }
        sourceCustomProgram.setVersion();
        boolean hasRemovedStaleScores = removeStaleScores(sourceCustomProgram.getUID());
        startWriteTask(sourceCustomProgram.getUID(), false, false, hasRemovedStaleScores);
      }
    }
    return drills;
  }

  /**
   * On a cut within the same program, the chapter object itself is moved, keeping its drill UIDs
   * and scores. Otherwise a copy is made with fresh UIDs for the chapter and each drill, and the
   * target program's drill defaults are always applied. Returns null when the source program is
   * missing, has no chapters, or lacks the chapter.
   */
  public CustomProgramChapter pasteChapter(CustomProgramClipBoard clipBoard,
      CustomProgram customProgram, int targetIndex) {
    CustomProgram sourceCustomProgram = getPrograms().get(clipBoard.programUID);
    if (sourceCustomProgram == null) {
      return null;
    }
    if (!sourceCustomProgram.isWithChapters()) {
      return null;
    }
    CustomProgramChapter sourceCustomProgramChapter = sourceCustomProgram.getChapter(clipBoard.chapterUID);
    if (sourceCustomProgramChapter == null) {
      return null;
    }
    if (clipBoard.isCopied() && sourceCustomProgram == customProgram) {
      customProgram.getChapters().remove(sourceCustomProgramChapter);
      customProgram.getChapters().add(targetIndex, sourceCustomProgramChapter);
      customProgram.setVersion();
      return sourceCustomProgramChapter;
    }
    CustomProgramChapter customProgramChapter = new CustomProgramChapter();
    // The chapter UID comes from generateDrillUid, so it is checked only against the program's
    // drill UIDs.
    customProgramChapter.setUID(generateDrillUid(customProgram));
    customProgramChapter.setName(sourceCustomProgramChapter.getName());
    for (CustomProgramDrill sourceCustomProgramDrill : sourceCustomProgramChapter.getDrills()) {
      CustomProgramDrill drill = new CustomProgramDrill();
      drill.setUID(generateDrillUid(customProgram));
      drill.setCustomDrillString(sourceCustomProgramDrill.getCustomDrill().toDrillString());
      drill.setVersion();
      drill.setScoringVersion();
      applyDrillDefaults(customProgram, drill);
      customProgramChapter.getDrills().add(drill);
    }
    customProgram.getChapters().add(targetIndex, customProgramChapter);
    customProgram.setVersion();
    // A cut from another program removes the source chapter, purges that program's unmatched
    // scores and writes it in the background.
    if (clipBoard.isCopied()) {
      sourceCustomProgram.getChapters().remove(sourceCustomProgramChapter);
      sourceCustomProgram.setVersion();
      boolean hasRemovedStaleScores = removeStaleScores(sourceCustomProgram.getUID());
      startWriteTask(sourceCustomProgram.getUID(), false, false, hasRemovedStaleScores);
    }
    return customProgramChapter;
  }

  /**
   * Copies every chapter of the source program in order, starting at targetIndex. A cut of a
   * program onto itself would put all chapters back where they are, and in that case nothing
   * changes and an empty list is returned. A cut from another program leaves the source with no
   * chapters.
   */
  public List<CustomProgramChapter> pasteChapters(CustomProgramClipBoard clipBoard,
      CustomProgram customProgram, int targetIndex) {
    List<CustomProgramChapter> customProgramChapters = new ArrayList<>();
    CustomProgram sourceCustomProgram = getPrograms().get(clipBoard.programUID);
    if (sourceCustomProgram == null) {
      return null;
    }
    if (!sourceCustomProgram.isWithChapters()) {
      return null;
    }
    if (!clipBoard.isCopied() || sourceCustomProgram != customProgram) {
      for (int i = 0; i < sourceCustomProgram.getChapters().size(); i++) {
        CustomProgramChapter sourceCustomProgramChapter = sourceCustomProgram.getChapters().get(i);
        CustomProgramChapter customProgramChapter = new CustomProgramChapter();
        customProgramChapter.setUID(generateDrillUid(customProgram));
        customProgramChapter.setName(sourceCustomProgramChapter.getName());
        for (CustomProgramDrill sourceCustomProgramDrill : sourceCustomProgramChapter.getDrills()) {
          CustomProgramDrill drill = new CustomProgramDrill();
          drill.setUID(generateDrillUid(customProgram));
          drill.setCustomDrillString(sourceCustomProgramDrill.getCustomDrill().toDrillString());
          drill.setVersion();
          drill.setScoringVersion();
          applyDrillDefaults(customProgram, drill);
          customProgramChapter.getDrills().add(drill);
        }
        customProgram.getChapters().add(targetIndex + i, customProgramChapter);
        customProgramChapters.add(customProgramChapter);
      }
      customProgram.setVersion();
      if (clipBoard.isCopied()) {
        sourceCustomProgram.getChapters().clear();
        sourceCustomProgram.setVersion();
        boolean hasRemovedStaleScores = removeStaleScores(sourceCustomProgram.getUID());
        startWriteTask(sourceCustomProgram.getUID(), false, false, hasRemovedStaleScores);
      }
    }
    return customProgramChapters;
  }

  /**
   * Adjusts the settings built from the drill's custom drill to fit the program. The "score"
   * setting is always dropped. Questions is set to 48 when scoring is on but the value from
   * d.b.b.a.a_2.a is zero or less, and to 0 when scoring is off but that value is positive.
   */
  public final void applyDrillDefaults(CustomProgram customProgram, CustomProgramDrill customProgramDrill) {
    DrillSettings drillSettings = new DrillSettings(customProgramDrill.getCustomDrill());
    drillSettings.settings.remove("score");
    if (customProgram.isScoringEnabled() &&
        d.b.b.a.a_2.a(0, drillSettings, "questions") <= 0) {
      drillSettings.settings.put("questions", 48);
    } else if (!customProgram.isScoringEnabled() &&
        d.b.b.a.a_2.a(0, drillSettings, "questions") > 0) {
      drillSettings.settings.put("questions", 0);
    }
    // With stars on, each wrong-answer limit whose lookup gives less than zero gets a default
    // capped by the question count. With 10 questions, the 4, 3 and 2 star limits become min(2, 9)
    // = 2, min(4, 8) = 4 and min(8, 7) = 7. A required star count above zero also sets
    // forcedTimeLimit to 1 when its lookup gives less than zero.
    if (customProgram.areStarsEnabled()) {
      int questions = d.b.b.a.a_2.a(-1, drillSettings, "questions");
      if (d.b.b.a.a_2.a(-1, drillSettings, "maxWrongAnswers_4stars") < 0) {
        drillSettings.settings.put("maxWrongAnswers_4stars", Math.min(2, questions - 1));
      }
      if (d.b.b.a.a_2.a(-1, drillSettings, "maxWrongAnswers_3stars") < 0) {
        drillSettings.settings.put("maxWrongAnswers_3stars", Math.min(4, questions - 2));
      }
      if (d.b.b.a.a_2.a(-1, drillSettings, "maxWrongAnswers_2stars") < 0) {
        drillSettings.settings.put("maxWrongAnswers_2stars", Math.min(8, questions - 3));
      }
      if (customProgram.getRequiredStars() > 0) {
        if (d.b.b.a.a_2.a(-1, drillSettings, "forcedTimeLimit") < 0) {
          drillSettings.settings.put("forcedTimeLimit", 1);
        }
      }
    } else {
      // Without stars, every star limit and the forced time limit are removed, so none is carried
      // over from another program.
      drillSettings.settings.remove("maxWrongAnswers_4stars");
      drillSettings.settings.remove("maxWrongAnswers_3stars");
      drillSettings.settings.remove("maxWrongAnswers_2stars");
      drillSettings.settings.remove("forcedTimeLimit");
    }
  }

  /**
   * Draws UIDs until one is not already in the ID list, calling the generator again on each retry.
   */
  public String generateProgramId() {
    String customProgramUID;
    do {
      customProgramUID = DialogUtils.getInstance().generateUID();
    } while (programIds.contains(customProgramUID));
    return customProgramUID;
  }

  /**
   * Uses the same retry loop, checked against every drill in the program's chapters or flat list.
   */
  public String generateDrillUid(CustomProgram customProgram) {
    String uid;
    do {
      uid = DialogUtils.getInstance().generateUID();
    } while (hasDrill(customProgram, uid));
    return uid;
  }

  public boolean hasDrill(CustomProgram customProgram, String drillId) {
    if (customProgram.isWithChapters()) {
      for (CustomProgramChapter customProgramChapter : customProgram.getChapters()) {
        if (customProgramChapter.getDrill(drillId) != null) {
          return true;
        }
      }
    } else {
      if (customProgram.getDrill(drillId) != null) {
        return true;
      }
    }
    return false;
  }

  public void setClipBoard(CustomProgramClipBoard clipBoard) {
    this.clipBoard = clipBoard;
  }

  public CustomProgramClipBoard getClipBoard() {
    return clipBoard;
  }

  /**
   * Drops any score whose drill no longer exists in the program, or whose drill now has a higher
   * scoring version than the score was recorded with; for example, a drill at version 3
   * invalidates a score saved at version 2. Returns true when anything was removed, and false at
   * once when the program has no score set.
   */
  public boolean removeStaleScores(String customProgramUID) {
    Hashtable<String, Long> drillIdsToScoringVersionNumbers = new Hashtable<>();
    CustomProgram customProgram = programs.get(customProgramUID);
    CustomProgramScores customProgramScores = scores.get(customProgramUID);
    if (customProgramScores == null) {
      return false;
    }
    if (customProgram.isWithChapters()) {
      for (CustomProgramChapter customProgramChapter : customProgram.getChapters()) {
        for (CustomProgramDrill customProgramDrill : customProgramChapter.getDrills()) {
          drillIdsToScoringVersionNumbers.put(customProgramDrill.getUID(),
              customProgramDrill.getScoringVersion());
        }
      }
    } else {
      for (CustomProgramDrill customProgramDrill : customProgram.getDrills()) {
        drillIdsToScoringVersionNumbers.put(customProgramDrill.getUID(),
            customProgramDrill.getScoringVersion());
      }
    }
    boolean hasRemovedStaleScores = false;
    Iterator<Map.Entry<String, CustomProgramDrillScore>> it = customProgramScores.getScores().entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry<String, CustomProgramDrillScore> entry = it.next();
      Long scoringVersionNumber = drillIdsToScoringVersionNumbers.get(entry.getKey());
      if (scoringVersionNumber == null || scoringVersionNumber > entry.getValue().getScoringVersion()) {
        it.remove();
        hasRemovedStaleScores = true;
      }
    }
    return hasRemovedStaleScores;
  }

  /**
   * Both short forms pass a scoring version of 0, which turns the version check off; this one also
   * shows the toasts.
   */
  public boolean navigateIfUnavailable(MainActivity mainActivity, String customProgramUID,
      String customProgramChapterUID, String customProgramDrillUID) {
    return navigateIfUnavailable(mainActivity, customProgramUID, customProgramChapterUID,
        customProgramDrillUID, 0, true);
  }

  public boolean navigateIfUnavailable(MainActivity mainActivity, String customProgramUID,
      String customProgramChapterUID, String customProgramDrillUID,
      boolean showInactiveUserNotice) {
    return navigateIfUnavailable(mainActivity, customProgramUID, customProgramChapterUID,
        customProgramDrillUID, 0, showInactiveUserNotice);
  }

  /**
   * Checks a program, an optional chapter, an optional drill and an optional scoring version, and
   * returns true only when all of them resolve. Otherwise it shows a toast if
   * showInactiveUserNotice is true, opens the closest screen that still exists and returns false:
   * home for a missing program, the drill list for a program without chapters, and the chapter
   * list for a missing chapter.
   */
  public boolean navigateIfUnavailable(MainActivity mainActivity, String customProgramUID,
      String customProgramChapterUID, String customProgramDrillUID, long scoringVersion,
      boolean showInactiveUserNotice) {
    boolean inactiveUserNoticeWasShown = !checkUserLoggedIn(mainActivity);
    if (inactiveUserNoticeWasShown) {
      return false;
    }

    CustomProgram customProgram = getPrograms().get(customProgramUID);
    if (customProgram == null || customProgram.isMarkedForDeletion()) {
      if (showInactiveUserNotice) {
        DialogUtils.showToast(R.string.custom_program_unavailable);
      }
      mainActivity.goToHome();
      return false;
    }
    CustomProgramChapter customProgramChapter = null;
    // A null or empty UID means no chapter was requested; the drill check below treats its UID the
    // same way.
    if (!(customProgramChapterUID == null || customProgramChapterUID.isEmpty())) {
      if (!customProgram.isWithChapters()) {
        if (showInactiveUserNotice) {
          DialogUtils.showToast(R.string.custom_program_chapter_unavailable);
        }
        Bundle arguments = new Bundle();
        arguments.putString("customProgramUID", customProgramUID);
        mainActivity.openFragment(CustomProgramDrillsFragment.class, arguments);
        return false;
      }
      customProgramChapter = customProgram.getChapter(customProgramChapterUID);
      if (customProgramChapter == null) {
        if (showInactiveUserNotice) {
          DialogUtils.showToast(R.string.custom_program_chapter_unavailable);
        }
        Bundle arguments = new Bundle();
        arguments.putString("customProgramUID", customProgramUID);
        mainActivity.openFragment(CustomProgramChaptersFragment.class, arguments);
        return false;
      }
    }
    if (!(customProgramDrillUID == null || customProgramDrillUID.isEmpty())) {
      CustomProgramDrill customProgramDrill = null;
      if (customProgramChapter != null) {
        customProgramDrill = customProgramChapter.getDrill(customProgramDrillUID);
      } else {
        customProgramDrill = customProgram.getDrill(customProgramDrillUID);
      }
      if (customProgramDrill == null) {
        if (showInactiveUserNotice) {
          DialogUtils.showToast(R.string.custom_program_drill_unavailable);
        }
        Bundle arguments = new Bundle();
        arguments.putString("customProgramUID", customProgramUID);
        // For a missing drill, a program with chapters reopens the chapter's drill list when a
        // chapter was given, and the chapter list otherwise; a flat program reopens its drill
        // list.
        if (customProgram.isWithChapters()) {
          if (customProgramChapter != null) {
            arguments.putString("customProgramChapterUID", customProgramChapterUID);
            mainActivity.openFragment(CustomProgramDrillsFragment.class, arguments);
          } else {
            mainActivity.openFragment(CustomProgramChaptersFragment.class, arguments);
          }
        } else {
          mainActivity.openFragment(CustomProgramDrillsFragment.class, arguments);
        }
        return false;
      }
      // A drill can exist yet have changed since the caller recorded scoringVersion, and a
      // mismatch falls back to the same screens as a missing drill.
      if (scoringVersion > 0 && customProgramDrill.getScoringVersion() != scoringVersion) {
        if (showInactiveUserNotice) {
          DialogUtils.showToast(R.string.custom_program_drill_updated);
        }
        Bundle arguments = new Bundle();
        arguments.putString("customProgramUID", customProgramUID);
        if (customProgram.isWithChapters()) {
          if (customProgramChapter != null) {
            arguments.putString("customProgramChapterUID", customProgramChapterUID);
            mainActivity.openFragment(CustomProgramDrillsFragment.class, arguments);
          } else {
            mainActivity.openFragment(CustomProgramChaptersFragment.class, arguments);
          }
        } else {
          mainActivity.openFragment(CustomProgramDrillsFragment.class, arguments);
        }
        return false;
      }
    }
    return true;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * removeUsers posts onSuccess to the main thread after the server confirms a removal.
   */
  public interface removeCustomProgramUsersListener {
    void onSuccess();
  }

  /**
   * First step of user removal: shows a progress dialog, asks the server for the program's users
   * with the session credentials, and opens the selection dialog on a usable, non-empty reply.
   * Each callback re-reads the current MainActivity instead of using the one passed in, and stops
   * when none exists.
   */
  public void fetchUsersForRemoval(String customProgramUID, MainActivity mainActivity, removeCustomProgramUsersListener listener) {
    mainActivity.showProgressDialog(true, R.string.getting_user_list, false);
    Session session = App.instance.getSession();
    session.api.getCustomProgramUsers(customProgramUID, session.user.getUID(), session.user.getSecret())
    .a(new d_2<API.Envelope<List<CustomProgramSimpleUser>>>() {
      @Override
      public void a(b_2<API.Envelope<List<CustomProgramSimpleUser>>> call,
          H<API.Envelope<List<CustomProgramSimpleUser>>> response) {
        MainActivity activity = App.instance.getMainActivity();
        if (activity != null) {
          activity.hideProgressDialog();
        } else {
          return;
        }
        // A null response or body, a failed b() check or a non-zero status is reported as the
        // general API error.
        if (response == null || !response.b() || response.b == null || response.b.status != 0) {
          DialogUtils.showDialog(activity, R.string.error_title, R.string.error_api_general, 0, true, null);
          return;
        }
        if (response.b.data == null || response.b.data.size() == 0) {
          DialogUtils.showDialog(activity, R.string.error_title, R.string.no_user_found, 0, true, null);
          return;
        }
        showRemoveUserDialog(customProgramUID, response.b.data, listener);
      }

      @Override
      public void a(b_2<API.Envelope<List<CustomProgramSimpleUser>>> call, Throwable t) {
        MainActivity activity = App.instance.getMainActivity();
        if (activity != null) {
          activity.hideProgressDialog();
          DialogUtils.showDialog(activity, R.string.error_title, R.string.error_api_general, 0, true, null);
        }
      }
    });
  }

  /**
   * A missing session or user sends the app home and returns false; navigateIfUnavailable then
   * stops without showing any toast.
   */
  public boolean checkUserLoggedIn(MainActivity mainActivity) {
    Session session = App.instance.getSession();
    boolean inactiveUserNoticeWasShown = session == null || session.user == null;
    if (inactiveUserNoticeWasShown) {
      mainActivity.goToHome();
    }
    return !inactiveUserNoticeWasShown;
  }

  /**
   * Labels are added in the same order as users, so the selected positions from the dialog map
   * straight back to list indexes. An empty selection returns without a request; otherwise the
   * chosen user UIDs go to removeUsers if a MainActivity still exists.
   */
  public final void showRemoveUserDialog(String customProgramUID, List<CustomProgramSimpleUser> users, removeCustomProgramUsersListener listener) {
    MainActivity activity = App.instance.getMainActivity();
    if (activity == null) {
      return;
    }

    final List<CustomProgramSimpleUser> finalUsers = users;
    List<String> label = new ArrayList<>();
    for (final CustomProgramSimpleUser user : finalUsers) {
      label.add(user.userName);
    }
    h_2.a_2 builder = new h_2.a_2(activity);
    builder.f(R.string.menu_remove_user);
    builder.a(R.string.remove_user_select);
    builder.e(R.string.dialog_remove);
    builder.d(R.string.dialog_cancel);
    builder.a(label);
    h_2.f_2 callback = new h_2.f_2() {
      @Override
      public boolean a(h_2 dialog, Integer[] which, CharSequence[] text) {
        List<String> userUIDsToRemove = new ArrayList<>();
        if (which.length > 0) {
          for (int i = 0; i < which.length; i++) {
            userUIDsToRemove.add(String.valueOf(finalUsers.get(which[i]).userUID));

          }
        } else {
          return true;
        }
        if (App.instance.getMainActivity() != null) {
          removeUsers(customProgramUID, userUIDsToRemove, listener);
        }
        return true;
      }
    };
    builder.P = null;
    builder.G = null;
    builder.H = callback;
    new h_2(builder).show();
  }

  /**
   * Second step of user removal: shows a singular or plural progress message and sends the UIDs to
   * the server. On success it shows a toast and posts listener.onSuccess to the main looper, so
   * the listener runs on the main thread whichever thread delivered the reply.
   */
  public final void removeUsers(String customProgramUID, List<String> userUIDsToRemove, removeCustomProgramUsersListener listener) {
    MainActivity activity = App.instance.getMainActivity();
    if (activity == null) {
      return;
    }

    if (userUIDsToRemove.size() == 1) {
      activity.showProgressDialog(true, R.string.removing_user, false);
    } else {
      activity.showProgressDialog(true, R.string.removing_users, false);
    }

    Session session = App.instance.getSession();
    session.api.removeCustomProgramUsers(userUIDsToRemove, customProgramUID, session.user.getUID(),
        session.user.getSecret())
    .a(new d_2<API.Envelope<Object>>() {
      @Override
      public void a(b_2<API.Envelope<Object>> call,
          H<API.Envelope<Object>> response) {
       MainActivity activity = App.instance.getMainActivity();
       if (activity != null) {
         activity.hideProgressDialog();
       } else {
         return;
       }
       if (response == null || !response.b() || response.b == null || response.b.status != 0) {
         DialogUtils.showDialog(activity, R.string.error_title, R.string.error_api_general, 0, true, null);
         return;
       }
       if (userUIDsToRemove.size() == 1) {
         DialogUtils.showToast(R.string.removing_user_success);
       } else {
         DialogUtils.showToast(R.string.removing_user_success);
       }
       if (listener != null) {
         new Handler(Looper.getMainLooper()).post(new Runnable() {
           @Override
           public void run() {
             listener.onSuccess();
           }
         });
       }
      }
      @Override
      public void a(b_2<API.Envelope<Object>> call,
          Throwable t) {
        MainActivity activity = App.instance.getMainActivity();
        if (activity != null) {
          activity.hideProgressDialog();
          DialogUtils.showDialog(activity, R.string.error_title, R.string.error_api_general, 0, true, null);
        }
      }
    });
  }

  /**
   * Returns the image name when it is one of the known names; otherwise it logs the name and
   * returns "completemusicreadingtrainer", the same fallback that getShortcutIcon uses.
   */
  public static String normalizeImage(CustomProgram customProgram) {
    switch(customProgram.getImage()) {
      case "completemusicreadingtrainer":
        return "completemusicreadingtrainer";
      case "level1":
        return "level1";
      case "level2":
        return "level2";
      case "level3":
        return "level3";
      case "customdrills":
        return "customdrills";
      case "arcade":
        return "arcade";
      case "achievements":
        return "achievements";
      default:
        ContextUtils.logException(new RuntimeException("Invalid custom program image: " +
            customProgram.getImage()));
        return "completemusicreadingtrainer";
    }
  }

  /**
   * Colors 1 to 5 select the red, orange, blue, green and arcade blue secondary attributes; any
   * other value is logged and falls back to blue. getThemeColor uses the same mapping with the
   * primary attributes.
   */
  public static int getSecondaryThemeColor(Activity activity, CustomProgram customProgram) {
    int customProgramColor = customProgram.getColor();
    switch(customProgramColor) {
      case 1:
        return ContextUtils.getAttributeColor(activity, R.attr.BGS_Secondary_Red);
      case 2:
        return ContextUtils.getAttributeColor(activity, R.attr.BGS_Secondary_Orange);
      case 3:
        return ContextUtils.getAttributeColor(activity, R.attr.BGS_Secondary_Blue);
      case 4:
        return ContextUtils.getAttributeColor(activity, R.attr.BGS_Secondary_Green);
      case 5:
        return ContextUtils.getAttributeColor(activity, R.attr.BGS_Secondary_ArcadeBlue);
      default:
        ContextUtils.logException(new RuntimeException("Invalid custom program color: " +
            customProgram.getColor()));
        return ContextUtils.getAttributeColor(activity, R.attr.BGS_Secondary_Blue);
    }
  }

  public static int getThemeColor(Activity activity, CustomProgram customProgram) {
    int customProgramColor = customProgram.getColor();
    switch(customProgramColor) {
      case 1:
        return ContextUtils.getAttributeColor(activity, R.attr.BGS_Red);
      case 2:
        return ContextUtils.getAttributeColor(activity, R.attr.BGS_Orange);
      case 3:
        return ContextUtils.getAttributeColor(activity, R.attr.BGS_Blue);
      case 4:
        return ContextUtils.getAttributeColor(activity, R.attr.BGS_Green);
      case 5:
        return ContextUtils.getAttributeColor(activity, R.attr.BGS_ArcadeBlue);
      default:
        ContextUtils.logException(new RuntimeException("Invalid custom program color: " +
            customProgram.getColor()));
        return ContextUtils.getAttributeColor(activity, R.attr.BGS_Blue);
    }
  }

  public s<CustomProgram> getProgramSerializer() {
    return programSerializer;
  }

  /**
   * Runnable carrying which writes to perform; startWriteTask runs each one on its own new thread.
   */
  private class writeDataTask implements Runnable {
    public String customProgramUID;
    public boolean writeAllPrograms;
    public boolean writeProgramIds;
    public boolean writeScores;
    public writeDataTask(String customProgramUID, boolean writeAllPrograms, boolean writeProgramIds, boolean writeScores) {
      this.customProgramUID = customProgramUID;
      this.writeAllPrograms = writeAllPrograms;
      this.writeProgramIds = writeProgramIds;
      this.writeScores = writeScores;
    }
    @Override
    public void run() {
      // Writes one program or all of them, with scores when writeScores is set, and then the ID
      // list if requested. With writeAllPrograms off and no UID, only the ID list can be written.
      if (!writeAllPrograms) {
        if (customProgramUID != null) {
          saveProgram(customProgramUID, writeScores);
        }
      } else {
        saveAllPrograms(writeScores);
      }
      if (writeProgramIds) {
        saveProgramIds();
      }
    }
  }

  /**
   * Returns immediately; the preference writes happen on a new thread that reads the shared
   * program and score objects when it runs.
   */
  public void startWriteTask(String customProgramUID, boolean writeAllPrograms,
      boolean writeProgramIds, boolean writeScores) {
    writeDataTask writeDataTask = new writeDataTask(customProgramUID, writeAllPrograms,
        writeProgramIds, writeScores);
    new Thread(writeDataTask).start();
  }

}

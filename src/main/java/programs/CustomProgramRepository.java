package programs;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;

import android.os.Bundle;
import android.widget.Toast;

import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;

import java.io.File;
import java.util.UUID;

import kotlinx.serialization.json.Json;
import navigation.EventBus;
import navigation.FragmentType;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The older version's (B's) store of the signed-in user and their custom programs, kept in step
 * with B's web API. The programs are held in memory by uid, in the order they were added. A
 * requested sync is kept (pendingSync, the parts asked for: 1 the user's programs, 8 a school's)
 * until it runs.
 */
public class CustomProgramRepository {

  /** The signed-in user; null when no one is signed in. */
  public APIUser user;

  /** The parts a sync has been asked for and not done. */
  public int pendingSync;

  /** What was copied or cut last (the clipboard of the programs and the quick drills); null for nothing. */
  public clipboard.PendingEdit pendingEdit;

  /** The user's custom programs by uid. */
  public final Map<String, CustomProgram> programs = new LinkedHashMap<>();

  public void requestSync(int parts, Object callback) {
    pendingSync |= parts;
  }

  /** Asks for a sync of the parts for the activity's screen (flags of the request: unused here). */
  public void syncProgram(int parts, Activity activity, int flags) {
    pendingSync |= parts;
  }

  private boolean loaded;

  /**
   * Makes the programs ready to read: the first time, those kept in B's App preferences (as A's
   * store keeps them: "customPrograms" the uids, '|'-separated, "customProgram_<uid>" each program
   * as JSON, CustomProgram.serializer()).
   */
  public void loadPrograms() {
    if (loaded) {
      return;
    }
    loaded = true;
    for (String uid : App.getStringPreference("customPrograms", "").split("\\|")) {
      String json = uid.isEmpty() ? null : App.getStringPreference("customProgram_" + uid, null);
      if (json != null && !programs.containsKey(uid)) {
        programs.put(uid, Json.Default.decodeFromString(CustomProgram.serializer(), json));
      }
    }
  }

  /**
   * Keeps the program (and the list of programs) in the preferences; withScores: its scores too,
   * publish: the program is to go to the server with the next sync of the user's programs.
   */
  public void saveProgram(String uid, boolean withScores, boolean publish) {
    CustomProgram program = programs.get(uid);
    if (program != null) {
      App.setPreference("customProgram_" + uid, Json.Default.encodeToString(CustomProgram.serializer(), program));
    } else {
      App.removePreference("customProgram_" + uid);
    }
    App.setPreference("customPrograms", String.join("|", programs.keySet()));
    if (publish) {
      pendingSync |= 1;
    }
  }

  /**
   * Whether the program (with its chapter and drill, when named) is there, and the drill not
   * changed since the scoring version given (0: not checked). When not, the user is told, and
   * the nearest screen that is there opens (the program's chapters or drills, else home). The
   * older versions' screens check under many names (openDrill, load, checkProgram, ...).
   */
  public boolean navigateIfUnavailable(long scoringVersion, String uid, String chapterUid, String drillUid) {
    loadPrograms();
    CustomProgram program = programs.get(uid);
    if (program == null || program.isMarkedForDeletion()) {
      return unavailable(com.zalberio.completemusicreadingtrainer.R.string.custom_program_unavailable, null, uid, null);
    }
    com.zalberio.completemusicreadingtrainer.CustomProgramChapter chapter = null;
    if (chapterUid != null && !chapterUid.isEmpty()) {
      chapter = program.isWithChapters() ? program.getChapter(chapterUid) : null;
      if (chapter == null) {
        return unavailable(com.zalberio.completemusicreadingtrainer.R.string.custom_program_chapter_unavailable,
            program.isWithChapters() ? FragmentType.CUSTOM_PROGRAM_CHAPTERS : FragmentType.CUSTOM_PROGRAM_DRILLS, uid, null);
      }
    }
    if (drillUid != null && !drillUid.isEmpty()) {
      CustomProgramDrill drill = chapter != null ? chapter.getDrill(drillUid) : program.getDrill(drillUid);
      if (drill == null || scoringVersion > 0 && drill.getScoringVersion() != scoringVersion) {
        return unavailable(com.zalberio.completemusicreadingtrainer.R.string.custom_program_drill_unavailable,
            program.isWithChapters() && chapter == null ? FragmentType.CUSTOM_PROGRAM_CHAPTERS : FragmentType.CUSTOM_PROGRAM_DRILLS,
            uid, chapter == null ? null : chapterUid);
      }
    }
    return true;
  }

  private static boolean unavailable(int message, FragmentType screen, String uid, String chapterUid) {
    Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show();
    if (screen == null) {
      EventBus.getInstance().clear();
    } else {
      Bundle args = new Bundle();
      args.putString("customProgramUID", uid);
      if (chapterUid != null) {
        args.putString("customProgramChapterUID", chapterUid);
      }
      EventBus.getInstance().replace(screen, args, 0, null);
    }
    return false;
  }

  public boolean openDrill(long scoringVersion, String uid, String chapterUid, String drillUid) {
    return navigateIfUnavailable(scoringVersion, uid, chapterUid, drillUid);
  }

  /** As a screen that edits the drill is refreshed: the drill is checked again. */
  public void closeDrill(String uid, String chapterUid, String drillUid) {
    navigateIfUnavailable(0L, uid, chapterUid, drillUid);
  }

  /** A new uid (random, 32 hexadecimal digits). */
  public static String generateUID(CustomProgram program) {
    return UUID.randomUUID().toString().replace("-", "");
  }

  /** A new uid for a drill of the program, none of its drills' (in any chapter). */
  public static String generateDrillUID(CustomProgram program) {
    return generateDrillUIDExcluding(program, java.util.Collections.emptyList());
  }

  /** The same, none of the drills given either. */
  public static String generateDrillUIDExcluding(CustomProgram program, java.util.List<?> drills) {
    while (true) {
      String uid = generateUID(program);
      boolean taken = program.getDrill(uid) != null;
      for (com.zalberio.completemusicreadingtrainer.CustomProgramChapter chapter : program.isWithChapters() ? program.getChapters() : java.util.Collections.<com.zalberio.completemusicreadingtrainer.CustomProgramChapter>emptyList()) {
        taken |= chapter.getDrill(uid) != null;
      }
      for (Object drill : drills) {
        taken |= uid.equals(((CustomProgramDrill) drill).getUID());
      }
      if (!taken) {
        return uid;
      }
    }
  }

  public Map<String, CustomProgram> getCustomPrograms() {
    return programs;
  }

  /** The store of the running app (App's). */
  private static CustomProgramRepository current() {
    return App.instance.getRepository();
  }

  /** The signed-in user's uid as text; empty when no one is signed in. */
  public static String getUid() {
    APIUser user = current().user;
    return user == null ? "" : String.valueOf(user.getUID());
  }

  /** Whether the app may ask for a rating: not for a school's student. */
  public static boolean isRatingAllowed() {
    APIUser user = current().user;
    return user == null || !user.isAStudent();
  }

  /** Where a program's own image is kept (in the app's files). */
  public static String getImagePath(String programUid) {
    return new File(new File(App.instance.getFilesDir(), "custom_program_images"), programUid + ".jpg").getPath();
  }

  /** Shows the program's image: its own picture, or the drawable its image names. */
  public static void loadIcon(CustomProgram program, ImageView imageView, Context context) {
    if (program.isCustomImage()) {
      imageView.setImageURI(android.net.Uri.fromFile(new File(getImagePath(program.getUID()))));
      return;
    }
    int id = context.getResources().getIdentifier(String.valueOf(program.getImage()), "drawable", context.getPackageName());
    if (id != 0) {
      imageView.setImageResource(id);
    }
  }

  /** The colours of the programs' colour codes (CustomProgram.COLOR_RED to COLOR_ARCADE). */
  private static final int[] PROGRAM_COLORS = {0xFF1976D2, 0xFFD32F2F, 0xFFF57C00, 0xFF1976D2, 0xFF388E3C, 0xFF7B1FA2};

  /** The colour a program's screens take (its colour code's). */
  public static int getProgramTheme(Context context, CustomProgram program) {
    int color = program == null ? CustomProgram.COLOR_BLUE : program.getColor();
    return PROGRAM_COLORS[color >= 0 && color < PROGRAM_COLORS.length ? color : 0];
  }
}

package programs;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.api.API;
import com.zalberio.completetrainerapps.api.ApiClient;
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

  /** B's web API (ApiClient: the server the setting api.baseUrl names). */
  public final API api = ApiClient.create();

  /** Set while the user's data is being synced; the callbacks added wait for its end. */
  public boolean syncInProgress;
  private final java.util.List<sync.LoadCallback> syncCallbacks = new java.util.ArrayList<>();

  /**
   * The signed-in user (null: signed out), kept in B's App preferences ("apiUser", JSON); B's
   * leaderboards setting is the user's, as the server keeps it.
   */
  public void setUser(APIUser user) {
    useUser(user);
    if (user == null) {
      App.removePreference("apiUser");
    } else {
      App.setPreference("apiUser", Json.Default.encodeToString(APIUser.serializer(), user));
    }
  }

  /** The user kept by setUser (as the app starts). */
  public void restoreUser() {
    String json = App.getStringPreference("apiUser", null);
    useUser(json == null ? null : Json.Default.decodeFromString(APIUser.serializer(), json));
  }

  private void useUser(APIUser user) {
    this.user = user;
    App.instance.settings.leaderboardsEnabled = user != null && user.hasLeaderboardsEnabled();
  }

  /** Runs the callback when the sync in progress ends (now when none runs). */
  public void addSyncCallback(sync.LoadCallback callback) {
    if (syncInProgress) {
      syncCallbacks.add(callback);
    } else {
      callback.onSuccess();
    }
  }

  /**
   * Syncs the user's data (parts: 1 their programs, 8 their school's): the user as the server
   * knows them now. The callback (may be null) hears how it went; a sync while one runs waits for
   * it. Without a signed-in user it fails.
   */
  public void sync(int parts, sync.LoadCallback callback) {
    if (user == null) {
      if (callback != null) {
        callback.onFailure();
      }
      return;
    }
    if (callback != null) {
      syncCallbacks.add(callback);
    }
    if (syncInProgress) {
      return;
    }
    syncInProgress = true;
    syncPending(true);
    pendingSync &= ~parts;
    api.getUser(user.getUID(), user.getSecret()).enqueue(new retrofit2.Callback<API.Envelope<APIUser>>() {
      @Override
      public void onResponse(retrofit2.Call<API.Envelope<APIUser>> call, retrofit2.Response<API.Envelope<APIUser>> response) {
        boolean synced = response.body() != null && response.body().status == 0 && response.body().data != null;
        if (synced) {
          setUser(response.body().data);
        }
        if (synced && (parts & 1) != 0) {
          syncPrograms(user, ok -> syncEnded(ok));
        } else {
          syncEnded(synced);
        }
      }

      @Override
      public void onFailure(retrofit2.Call<API.Envelope<APIUser>> call, Throwable error) {
        syncEnded(false);
      }
    });
  }

  /**
   * The user's programs with the server (the sync's part 1), off the main thread: each program
   * they made that has no share code yet, changed here or is marked for deletion is sent (the
   * server keeps it and answers its share code; a marked one it drops), and so is each program
   * marked and removed here (removeProgram; the server drops one they made, or their membership
   * of one they joined), then the programs they made or joined come back, those joined kept here
   * as the server has them. done hears on the main thread whether it went through.
   */
  private void syncPrograms(APIUser user, java.util.function.Consumer<Boolean> done) {
    loadPrograms();
    Map<String, String> outgoing = new LinkedHashMap<>(removedPrograms);
    for (CustomProgram program : programs.values()) {
      if (program.getCreator() == user.getUID() && (program.getShareUID() == null || program.isMarkedForDeletion() || changedPrograms.contains(program.getUID()))) {
        outgoing.put(program.getUID(), jsonAdapter.toJson(program));
      }
    }
    new Thread(() -> {
      Map<String, String> codes = new LinkedHashMap<>();
      java.util.List<Map<String, String>> incoming = null;
      try {
        for (Map.Entry<String, String> sent : outgoing.entrySet()) {
          Map<String, String> body = new LinkedHashMap<>();
          body.put("uid", sent.getKey());
          body.put("program", sent.getValue());
          API.Envelope<String> answer = api.sendProgram(body, user.getUID(), user.getSecret()).execute().body();
          if (answer != null && answer.status == 0) {
            codes.put(sent.getKey(), answer.data);
          }
        }
        API.Envelope<java.util.List<Map<String, String>>> answer = api.getPrograms(user.getUID(), user.getSecret()).execute().body();
        incoming = answer != null && answer.status == 0 ? answer.data : null;
      } catch (java.io.IOException e) {
        logging.Logger2.log("Programs not synced: " + e);
      }
      java.util.List<Map<String, String>> received = incoming;
      App.runLater(() -> {
        codes.forEach((uid, code) -> {
          removedPrograms.remove(uid);
          if (programs.containsKey(uid)) {
            programs.get(uid).setShareUID(code);
            changedPrograms.remove(uid);
            saveProgram(uid, false, false);
          }
        });
        for (Map<String, String> entry : received == null ? java.util.List.<Map<String, String>>of() : received) {
          CustomProgram mine = programs.get(entry.get("uid"));
          if (mine == null || mine.getCreator() != user.getUID()) {
            try {
              CustomProgram joined = jsonAdapter.fromJson(entry.get("program"));
              joined.setShareUID(entry.get("shareUID"));
              programs.put(entry.get("uid"), joined);
              saveProgram(entry.get("uid"), false, false);
            } catch (java.io.IOException e) {
              logging.Logger2.log("Program not read: " + e);
            }
          }
        }
        done.accept(received != null);
      });
    }).start();
  }

  private void syncEnded(boolean synced) {
    syncInProgress = false;
    if (synced) {
      syncPending(false);
    }
    java.util.List<sync.LoadCallback> callbacks = new java.util.ArrayList<>(syncCallbacks);
    syncCallbacks.clear();
    for (sync.LoadCallback callback : callbacks) {
      if (synced) {
        callback.onSuccess();
      } else {
        callback.onFailure();
      }
    }
  }

  public void loadUser(int parts, Activity activity, sync.LoadCallback callback) {
    sync(parts, callback);
  }

  /** Keeps the user as changed here (setUser). */
  public void saveUser() {
    setUser(user);
  }

  /** Where the user's avatar is kept. */
  public static String getAvatarFilePath(APIUser user) {
    return getAvatarDirectory() + "avatar_" + user.getUID();
  }

  public void downloadUserData(int parts, Activity activity, sync.LoadCallback callback, boolean quiet, Object unused, boolean force) {
    if (quiet || !(activity instanceof com.zalberio.completetrainerapps.CMRTActivity)) {
      sync(parts, callback);
      return;
    }
    // Not quiet: the host's waiting screen (its caller's progress) closes as the sync ends.
    com.zalberio.completetrainerapps.CMRTActivity host = (com.zalberio.completetrainerapps.CMRTActivity) activity;
    sync(parts, new sync.LoadCallback() {
      @Override
      public void onSuccess() {
        host.dismissWaitingScreen();
        if (callback != null) {
          callback.onSuccess();
        }
      }

      @Override
      public void onFailure() {
        host.dismissWaitingScreen();
        if (callback != null) {
          callback.onFailure();
        }
      }
    });
  }

  /** What the app sends of a sign-in's identifiers (a provider's id, an e-mail, a name): their SHA-256 hash, in hexadecimal. */
  public static String encode(String text) {
    try {
      byte[] hash = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
      StringBuilder hex = new StringBuilder();
      for (byte b : hash) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Where the avatars are kept (the app's files), with its separator. */
  public static String getAvatarDirectory() {
    File directory = new File(App.instance.getFilesDir(), "avatars");
    directory.mkdirs();
    return directory.getPath() + File.separator;
  }

  public void requestSync(int parts, Object callback) {
    pendingSync |= parts;
    syncPending(true);
  }

  /** Asks for a sync of the parts for the activity's screen (flags of the request: unused here). */
  public void syncProgram(int parts, Activity activity, int flags) {
    pendingSync |= parts;
    syncPending(true);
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
      if (!uid.isEmpty() && !programIds.contains(uid)) {
        programIds.add(uid);
      }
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
    if (withScores) {
      com.zalberio.completetrainerapps.api.data.CustomProgramScores programScores = getScores().get(uid);
      if (programScores == null) {
        App.removePreference("customProgramScores_" + uid);
      } else {
        App.setPreference("customProgramScores_" + uid,
            Json.Default.encodeToString(com.zalberio.completetrainerapps.api.data.CustomProgramScores.serializer(), programScores));
      }
    }
    saveProgramIds();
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

  // What the drill screen asks of the store (B's names): the programs, their scores and progress.

  /**
   * Set while a screen looks a program up (the drill screen, as it opens a program's drill), under
   * the two names the screens set (busy, locked; the results screen and the chapters set locked).
   */
  public boolean busy, locked, isUpdating;

  public Map<String, CustomProgram> getPrograms() {
    loadPrograms();
    return programs;
  }

  /** The program's drill is there and unchanged (see navigateIfUnavailable). */
  public boolean checkDrill(long scoringVersion, String uid, String chapterUid, String drillUid) {
    return navigateIfUnavailable(scoringVersion, uid, chapterUid, drillUid);
  }

  /** Keeps the signed-in user (see setUser). */
  public void persist() {
    saveUser();
  }

  /** Asks for a sync of the parts for the activity's screen (B's drill screen: 9, the scores). */
  public void sendEvent(int parts, Activity activity, int flags) {
    syncProgram(parts, activity, flags);
  }

  /** The last custom program drill played ("<program uid>/<drill uid>", "" none). */
  public static String getLastCustomProgramDrill() {
    return App.getStringPreference("lastCustomProgramDrill", "");
  }

  /** The colour of a program's action bar (its colour code's). */
  public static int getLayout(Context context, CustomProgram program) {
    return getProgramTheme(context, program);
  }

  /** The background of a program's drill: the theme's drill background (0 none). */
  public static int getBackground(Context context, CustomProgram program) {
    return ui.ViewUtils.resolveResourceId(2130968752, context);
  }

  private final Map<String, com.zalberio.completetrainerapps.api.data.CustomProgramScores> scores = new LinkedHashMap<>();
  private final java.util.Set<String> scoresRead = new java.util.HashSet<>();

  /**
   * The programs' scores by program uid, kept in B's App preferences ("customProgramScores_<uid>",
   * JSON, CustomProgramScores.serializer()) and read the first time a program's are asked for
   * (only then: scores taken out stay out).
   */
  public Map<String, com.zalberio.completetrainerapps.api.data.CustomProgramScores> getScores() {
    for (String uid : getPrograms().keySet()) {
      if (scoresRead.add(uid) && !scores.containsKey(uid)) {
        String json = App.getStringPreference("customProgramScores_" + uid, null);
        if (json != null) {
          scores.put(uid, Json.Default.decodeFromString(com.zalberio.completetrainerapps.api.data.CustomProgramScores.serializer(), json));
        }
      }
    }
    return scores;
  }

  public com.zalberio.completetrainerapps.api.data.CustomProgramScores getOrCreateScores(String uid) {
    com.zalberio.completetrainerapps.api.data.CustomProgramScores programScores = getScores().get(uid);
    if (programScores == null) {
      programScores = new com.zalberio.completetrainerapps.api.data.CustomProgramScores();
      scores.put(uid, programScores);
    }
    return programScores;
  }

  /** A program's drill's best score (0 none). */
  public int getScore(String uid, String drillUid) {
    com.zalberio.completetrainerapps.api.data.CustomProgramScores programScores = getScores().get(uid);
    com.zalberio.completetrainerapps.api.data.CustomProgramDrillScore score = programScores == null ? null : programScores.getScore(drillUid);
    return score == null ? 0 : score.getScore();
  }

  /**
   * Keeps the program's scores (flags: B's, whether the whole program and its sync go too: the
   * scores are sent with the user's next sync of the program's scores, pendingSync 8).
   */
  public void saveScores(String uid, boolean withProgram, boolean sync) {
    com.zalberio.completetrainerapps.api.data.CustomProgramScores programScores = scores.get(uid);
    if (programScores != null) {
      App.setPreference("customProgramScores_" + uid,
          Json.Default.encodeToString(com.zalberio.completetrainerapps.api.data.CustomProgramScores.serializer(), programScores));
    }
    if (withProgram) {
      saveProgram(uid, false, false);
    }
    if (sync) {
      pendingSync |= 8;
    }
  }

  /**
   * A chapter's progress: its drills with the program's required stars or more, in percent (-1 when
   * the program counts no stars or progress; 0 for an empty chapter).
   */
  public int getChapterProgress(CustomProgram program, com.zalberio.completemusicreadingtrainer.CustomProgramChapter chapter) {
    if (!program.areStarsEnabled() || !program.isProgressionEnabled()) {
      return -1;
    }
    java.util.List<CustomProgramDrill> drills = chapter.getDrills();
    if (drills.isEmpty()) {
      return 0;
    }
    com.zalberio.completetrainerapps.api.data.CustomProgramScores programScores = getScores().get(program.getUID());
    if (programScores == null) {
      return 0;
    }
    int reached = 0;
    for (CustomProgramDrill drill : drills) {
      com.zalberio.completetrainerapps.api.data.CustomProgramDrillScore score = programScores.getScore(drill.getUID());
      if (score != null && score.getStars() >= program.getRequiredStars()) {
        reached++;
      }
    }
    return reached * 100 / drills.size();
  }

  /**
   * Whether a chapter is open: always, unless the program unlocks its chapters one after the other
   * (with stars and progress counted); then when every chapter before it is complete.
   */
  public boolean isChapterUnlocked(CustomProgram program, com.zalberio.completemusicreadingtrainer.CustomProgramChapter chapter) {
    if (!program.isProgressivelyUnlocked() || !program.isProgressionEnabled() || !program.areStarsEnabled()) {
      return true;
    }
    for (com.zalberio.completemusicreadingtrainer.CustomProgramChapter earlier : program.getChapters()) {
      if (earlier == chapter) {
        return true;
      }
      if (getChapterProgress(program, earlier) < 100) {
        return false;
      }
    }
    return true;
  }

  // What the custom-training list asks of the store (B's names): the programs in the user's order,
  // its edit mode, their removal and the syncs it asks for.

  /** The uids in the list's order, "0" (the quick custom drills' card) among them. */
  private final java.util.ArrayList<String> programIds = new java.util.ArrayList<>();

  /** Set while the custom-training list is in its edit mode (kept when the screen is made again). */
  public boolean editMode;

  /** Set while the custom-training list changes several programs at once. */
  public boolean batchMode;

  /**
   * Set from a sync's request or start to a sync that succeeds: the user's data may be out of date
   * (isOutOfSync, syncNeeded: the same, under the names B's program screens read; all follow
   * syncPending()).
   */
  public boolean syncPending, isOutOfSync, syncNeeded;

  private void syncPending(boolean pending) {
    syncPending = isOutOfSync = syncNeeded = pending;
  }

  /**
   * Every uid in the list's order (the list itself): "0" first unless moved, programs added since
   * the order was kept at the end.
   */
  public java.util.ArrayList<String> getAllProgramIds() {
    loadPrograms();
    programIds.removeIf(uid -> !uid.equals("0") && !programs.containsKey(uid));
    if (!programIds.contains("0")) {
      programIds.add(0, "0");
    }
    for (String uid : programs.keySet()) {
      if (!programIds.contains(uid)) {
        programIds.add(uid);
      }
    }
    return programIds;
  }

  /**
   * What the custom-training list shows for the user: "0" and, with a user signed in, the
   * programs not marked for deletion, in the list's order (a copy).
   */
  public java.util.ArrayList<String> getProgramIds(APIUser user) {
    java.util.ArrayList<String> ids = new java.util.ArrayList<>();
    for (String uid : getAllProgramIds()) {
      if (uid.equals("0") || user != null && !programs.get(uid).isMarkedForDeletion()) {
        ids.add(uid);
      }
    }
    return ids;
  }

  /** Keeps the list's order ("customPrograms"). */
  public void saveProgramIds() {
    App.setPreference("customPrograms", String.join("|", getAllProgramIds()));
  }

  /**
   * Takes the program away from the store and the preferences; withScores: its scores too;
   * publish: a sync of the user's programs is asked for. One marked for deletion is kept to be
   * sent so with the next sync of the user's programs (removedPrograms).
   */
  public void removeProgram(String uid, boolean withScores, boolean publish) {
    CustomProgram removed = programs.remove(uid);
    if (removed != null && removed.isMarkedForDeletion()) {
      removedPrograms.put(uid, jsonAdapter.toJson(removed));
    }
    saveProgram(uid, false, publish);
    if (withScores) {
      scores.remove(uid);
      App.removePreference("customProgramScores_" + uid);
    }
  }

  /** Keeps what the list changed (the order, the programs taken away); the next sync sends it. */
  public void commitChanges() {
    saveProgramIds();
    requestSync(1, null);
  }

  /** Syncs the parts after the delay (milliseconds), on the main thread. */
  public void scheduleSync(int parts, Activity activity, long delayMillis) {
    new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> sync(parts, null), delayMillis);
  }

  public void sync(int parts, Activity activity, sync.LoadCallback callback) {
    sync(parts, callback);
  }

  public void reload(int parts, sync.LoadCallback callback) {
    sync(parts, callback);
  }

  // What the share and join screens ask of the store (B's names).

  /** The same as downloadUserData (the name B's share screen calls it by). */
  public void call(int parts, Activity activity, sync.LoadCallback callback, boolean quiet, Object unused, boolean force) {
    downloadUserData(parts, activity, callback, quiet, unused, force);
  }

  /** The same as navigateIfUnavailable (the name B's share screen checks by). */
  public boolean checkProgram(long scoringVersion, String uid, String chapterUid, String drillUid) {
    return navigateIfUnavailable(scoringVersion, uid, chapterUid, drillUid);
  }

  /** The same as closeDrill: as the screen is shown again, the program is checked again. */
  public void reloadProgram(String uid, String chapterUid, String drillUid) {
    closeDrill(uid, chapterUid, drillUid);
  }

  /** The same as downloadUserData (the name B's join screen calls it by). */
  public void syncData(int parts, Activity activity, sync.LoadCallback callback, boolean quiet, Object unused, boolean force) {
    downloadUserData(parts, activity, callback, quiet, unused, force);
  }

  /** The same as addSyncCallback: the callback runs when the sync in progress ends. */
  public void whenSynced(sync.LoadCallback callback) {
    addSyncCallback(callback);
  }

  /** The running app's store reads its programs (the first time they are asked for). */
  public static void refresh() {
    current().loadPrograms();
  }

  // What the results screen asks of the store (B's names).

  /** The same as navigateIfUnavailable, not checking the drill's scoring version. */
  public boolean isValid(String uid, String chapterUid, String drillUid) {
    return navigateIfUnavailable(0L, uid, chapterUid, drillUid);
  }

  /** The colour of a program's toolbar and of its highlights (its colour code's). */
  public static int getToolbarColor(Context context, CustomProgram program) {
    return getProgramTheme(context, program);
  }

  public static int getHighlightColor(Context context, CustomProgram program) {
    return getProgramTheme(context, program);
  }

  /**
   * The drill after the one given in the program's order (with chapters: the chapter's next, else
   * the first of the next chapter that has drills); null after the last. The chapter given is the
   * drill's (its uid alone finds it: a drill's uid is the program's).
   */
  public static CustomProgramDrill getNextDrill(CustomProgram program, com.zalberio.completemusicreadingtrainer.CustomProgramChapter chapter, String drillUid) {
    java.util.List<CustomProgramDrill> drills = new java.util.ArrayList<>();
    if (program.isWithChapters()) {
      for (com.zalberio.completemusicreadingtrainer.CustomProgramChapter each : program.getChapters()) {
        drills.addAll(each.getDrills());
      }
    } else {
      drills.addAll(program.getDrills());
    }
    for (int i = 0; i < drills.size() - 1; i++) {
      if (drills.get(i).getUID().equals(drillUid)) {
        return drills.get(i + 1);
      }
    }
    return null;
  }

  // What the program form asks of the store (B's names).

  /** A program as JSON and back (the form keeps its values so across a re-creation). */
  public static final class JsonAdapter {
    public CustomProgram fromJson(String json) throws java.io.IOException {
      try {
        return Json.Default.decodeFromString(CustomProgram.serializer(), json);
      } catch (RuntimeException e) {
        throw new java.io.IOException(e);
      }
    }

    public String toJson(CustomProgram program) {
      return Json.Default.encodeToString(CustomProgram.serializer(), program);
    }
  }

  public final JsonAdapter jsonAdapter = new JsonAdapter();

  /** The uids of the programs changed here since they were sent (a sync of the user's programs sends them). */
  private final java.util.Set<String> changedPrograms = new java.util.LinkedHashSet<>();

  /** The programs marked for deletion and removed here since they were sent, as JSON by uid (a sync of the user's programs sends them). */
  private final Map<String, String> removedPrograms = new LinkedHashMap<>();

  public java.util.Set<String> getChangedPrograms() {
    return changedPrograms;
  }

  /** Whether programs can be saved: a user is signed in (the programs are theirs). */
  public static boolean canSave() {
    return current().user != null;
  }

  /** The same as navigateIfUnavailable (the name the program form checks a program by). */
  public boolean loadProgram(int scoringVersion, String uid, String chapterUid, String drillUid) {
    return navigateIfUnavailable(scoringVersion, uid, chapterUid, drillUid);
  }

  /** A program changed: kept (with its scores when scoring changed), and sent with the next sync when publish. */
  public void onProgramChanged(String uid, boolean publish, boolean scoringChanged) {
    changedPrograms.add(uid);
    saveProgram(uid, scoringChanged, publish);
  }

  // What the program's drills screen asks of the store (B's names).

  /** Set while the program's drills screen is in its edit mode (kept when the screen is made again). */
  public boolean editModeActive;

  /** The same as navigateIfUnavailable (the names the drills screen checks a program by). */
  public boolean prepareProgram(long scoringVersion, String uid, String chapterUid, String drillUid) {
    return navigateIfUnavailable(scoringVersion, uid, chapterUid, drillUid);
  }

  public boolean isProgramReady(String uid, String chapterUid, String drillUid) {
    return navigateIfUnavailable(0L, uid, chapterUid, drillUid);
  }

  public void load(int parts, sync.LoadCallback callback) {
    sync(parts, callback);
  }

  /** The same as commitChanges. */
  public void commit() {
    commitChanges();
  }

  /** A program's colours (its colour code's): its screens' bars and its cards' stars. */
  public static int getPrimaryColor(Context context, CustomProgram program) {
    return getProgramTheme(context, program);
  }

  public static int getStarColor(Context context, CustomProgram program) {
    return getProgramTheme(context, program);
  }

  /** The key of a program's header picture: its image's name. */
  public static String getImageKey(CustomProgram program) {
    return program.getImage();
  }

  /** Whether a changed program goes to the server with the next sync: one of the user's own. */
  public boolean shouldPublish(String uid) {
    CustomProgram program = programs.get(uid);
    return program != null && user != null && program.getCreator() == user.getUID();
  }

  /** How many times the program's drill was finished (its score kept: 1, else 0). */
  public int getDrillFinishedCount(String uid, String drillUid) {
    com.zalberio.completetrainerapps.api.data.CustomProgramScores programScores = getScores().get(uid);
    return programScores != null && programScores.getScore(drillUid) != null ? 1 : 0;
  }

  /** The drills of the chapter finished (a score kept). */
  public int getChapterFinishedCount(String uid, com.zalberio.completemusicreadingtrainer.CustomProgramChapter chapter) {
    int finished = 0;
    for (CustomProgramDrill drill : chapter.getDrills()) {
      finished += getDrillFinishedCount(uid, drill.getUID());
    }
    return finished;
  }

  /** The drills of the program finished (in every chapter). */
  public int getFinishedCount(CustomProgram program) {
    int finished = 0;
    if (program.isWithChapters()) {
      for (com.zalberio.completemusicreadingtrainer.CustomProgramChapter chapter : program.getChapters()) {
        finished += getChapterFinishedCount(program.getUID(), chapter);
      }
    } else {
      for (CustomProgramDrill drill : program.getDrills()) {
        finished += getDrillFinishedCount(program.getUID(), drill.getUID());
      }
    }
    return finished;
  }

  /** The texts of the programs' drill cards, by program and drill uid (made by cacheDrillTexts). */
  private static final Map<String, String[]> drillTexts = new java.util.HashMap<>();

  public static String getDrillTitle(String uid, String drillUid) {
    String[] texts = drillTexts.get(uid + "/" + drillUid);
    return texts == null ? null : texts[0];
  }

  public static String getDrillSubtitle(String uid, String drillUid) {
    String[] texts = drillTexts.get(uid + "/" + drillUid);
    return texts == null ? null : texts[1];
  }

  /** Makes a drill card's texts: the drill's name and its description (its notes named in the naming scheme given). */
  public static void cacheDrillTexts(String uid, CustomProgramDrill drill, int noteNaming, Context context) {
    unnamed.CustomDrill customDrill = drill.getCustomDrill();
    drillTexts.put(uid + "/" + drill.getUID(),
        new String[] {customDrill.getDefaultName(context), customDrill.getDefaultDescription(noteNaming, context)});
  }

  /** A drill new to the program takes its scoring: with scoring, 48 questions; without, none. */
  public static void prepareNewDrill(CustomProgram program, CustomProgramDrill drill) {
    unnamed.CustomDrill customDrill = drill.getCustomDrill();
    customDrill.setInt("questions", program.isScoringEnabled() ? 48 : 0);
    drill.setCustomDrillString(customDrill.serialize());
  }

  /** A copy of the program (a new uid, the user its creator, its share code not kept), kept and listed. */
  public void duplicateProgram(String uid, Activity activity, Object unused) {
    CustomProgram copy = Json.Default.decodeFromString(CustomProgram.serializer(),
        Json.Default.encodeToString(CustomProgram.serializer(), programs.get(uid)));
    copy.setUID(generateUID(copy));
    copy.setShareUID(null);
    if (user != null) {
      copy.setCreator(user.getUID());
    }
    copy.setVersion();
    programs.put(copy.getUID(), copy);
    saveProgram(copy.getUID(), false, true);
  }

  /** The program's drills kept among the quick custom drills (the app's library). */
  public static void copyToLibrary(CustomProgram program, Object loader, Activity activity) {
    java.util.List<CustomProgramDrill> drills = new java.util.ArrayList<>(program.getDrills());
    for (com.zalberio.completemusicreadingtrainer.CustomProgramChapter chapter : program.isWithChapters()
        ? program.getChapters() : java.util.Collections.<com.zalberio.completemusicreadingtrainer.CustomProgramChapter>emptyList()) {
      drills.addAll(chapter.getDrills());
    }
    String after = null;
    for (CustomProgramDrill drill : drills) {
      after = utils.Logger2.addDrill(drill.getCustomDrill().serialize(), after);
    }
  }

  // What the program's chapters screen asks of the store (B's names).

  /** The same as navigateIfUnavailable. */
  public boolean load(long scoringVersion, String uid, String chapterUid, String drillUid) {
    return navigateIfUnavailable(scoringVersion, uid, chapterUid, drillUid);
  }

  /** The same as saveProgram. */
  public void save(String uid, boolean withScores, boolean publish) {
    saveProgram(uid, withScores, publish);
  }

  /** The same as sync (parts, callback). */
  public void refresh(int parts, sync.LoadCallback callback) {
    sync(parts, callback);
  }

  /** The same as commitChanges. */
  public void markChanged() {
    commitChanges();
  }

  /** The same as shouldPublish: a changed program of the user's own goes with the next sync. */
  public boolean isCollaborative(String uid) {
    return shouldPublish(uid);
  }

  /** The program is to go to the server with the next sync (it is the user's changed program). */
  public void publish(String uid, Activity activity, Object unused) {
    getChangedPrograms().add(uid);
    saveProgram(uid, false, true);
  }

  /** A sync of the user's programs and scores, started by hand. */
  public static void syncManually(CustomProgram program, CustomProgramRepository store, Activity activity) {
    store.sync(9, null);
  }

  /** The same as prepareNewDrill. */
  public static void registerDrill(CustomProgram program, CustomProgramDrill drill) {
    prepareNewDrill(program, drill);
  }

  /** The program's score: the sum of its drills' best scores. */
  public int getScore(CustomProgram program) {
    com.zalberio.completetrainerapps.api.data.CustomProgramScores programScores = getScores().get(program.getUID());
    if (programScores == null) {
      return 0;
    }
    java.util.List<CustomProgramDrill> drills = new java.util.ArrayList<>(program.getDrills());
    if (program.isWithChapters()) {
      for (com.zalberio.completemusicreadingtrainer.CustomProgramChapter chapter : program.getChapters()) {
        drills.addAll(chapter.getDrills());
      }
    }
    int total = 0;
    for (CustomProgramDrill drill : drills) {
      com.zalberio.completetrainerapps.api.data.CustomProgramDrillScore score = programScores.getScore(drill.getUID());
      total += score == null ? 0 : score.getScore();
    }
    return total;
  }

  /** A chapter's completion in percent: its drills with the required stars (getChapterProgress; 0 where no progress counts). */
  public int getChapterCompletion(CustomProgram program, com.zalberio.completemusicreadingtrainer.CustomProgramChapter chapter) {
    return Math.max(0, getChapterProgress(program, chapter));
  }

  /** A program's colours (its colour code's) and its header picture's key (its image's name). */
  public static int getProgramColor(Context context, CustomProgram program) {
    return getProgramTheme(context, program);
  }

  public static int getProgressColor(Context context, CustomProgram program) {
    return getProgramTheme(context, program);
  }

  public static String getImageName(CustomProgram program) {
    return getImageKey(program);
  }

  // What the program leaderboard asks of the store (B's names).

  /** Set by a screen while it reads the store's programs (B's; nothing waits on it here). */
  public boolean isInTransaction;

  /** The same as navigateIfUnavailable (the name B's program leaderboard checks by). */
  public boolean checkAvailability(long scoringVersion, String uid, String chapterUid, String drillUid) {
    return navigateIfUnavailable(scoringVersion, uid, chapterUid, drillUid);
  }

  /** The same as isValid: the program (and its chapter and drill) there again. */
  public boolean ensureLoaded(String uid, String chapterUid, String drillUid) {
    return isValid(uid, chapterUid, drillUid);
  }

  /** The same as sync. */
  public void ensureSynced(int parts, sync.LoadCallback callback) {
    sync(parts, callback);
  }

  /**
   * Syncs under the host's waiting screen (cancelable: whether the user may back out of it; then
   * onCancel runs and the callback still hears how the sync went).
   */
  public void ensureSyncedWithDialog(int parts, Activity activity, sync.LoadCallback callback, boolean cancelable, Runnable onCancel, boolean force) {
    com.zalberio.completetrainerapps.CMRTActivity host = (com.zalberio.completetrainerapps.CMRTActivity) activity;
    host.showWaitingScreen(true, com.zalberio.completetrainerapps.R.string.s__loading, cancelable,
        (android.content.DialogInterface.OnCancelListener) dialog -> onCancel.run());
    sync(parts, new sync.LoadCallback() {
      @Override
      public void onSuccess() {
        host.dismissWaitingScreen();
        callback.onSuccess();
      }

      @Override
      public void onFailure() {
        host.dismissWaitingScreen();
        callback.onFailure();
      }
    });
  }

  /** The same as getScore (a drill's best score). */
  public int getDrillScore(String uid, String drillUid) {
    return getScore(uid, drillUid);
  }

  /** A chapter's score: the sum of its drills' best scores. */
  public int getChapterScore(String uid, com.zalberio.completemusicreadingtrainer.CustomProgramChapter chapter) {
    int total = 0;
    for (CustomProgramDrill drill : chapter.getDrills()) {
      total += getScore(uid, drill.getUID());
    }
    return total;
  }

  /** The same as getScore(program). */
  public int getProgramScore(CustomProgram program) {
    return getScore(program);
  }

  /**
   * The server's cache of the program's leaderboards cleared (its creator's menu option): the API
   * server replacement keeps no such cache, so there is nothing to clear; done runs.
   */
  public void clearCache(String uid, Activity activity, Runnable done) {
    done.run();
  }
}

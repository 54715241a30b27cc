package core;

import com.zalberio.completetrainerapps.App;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The older version's (B's) reporter of a school student's drill scores: each finished drill of a
 * student waits in the user's score event queue until it is sent (B's App preferences,
 * "userScoreEventQueue", a JSON array of {mode, customProgramUID, drill, score, stars, datetime}:
 * the newest version's queue, which its AnalyticsLogger fills the same way).
 */
public final class StudentScoreReporter {

  private static final StudentScoreReporter INSTANCE = new StudentScoreReporter();

  private StudentScoreReporter() {
  }

  public static StudentScoreReporter getInstance() {
    return INSTANCE;
  }

  /** One finished drill: the mode, the custom program ("" none), the drill, points, stars, when. */
  public synchronized void report(String mode, String programUid, String drill, int score, int stars, long datetime) {
    try {
      String queued = App.getStringPreference("userScoreEventQueue", "");
      JSONArray events = queued.isEmpty() ? new JSONArray() : new JSONArray(queued);
      JSONObject event = new JSONObject();
      event.put("mode", mode);
      event.put("customProgramUID", programUid);
      event.put("drill", drill);
      event.put("score", score);
      event.put("stars", stars);
      event.put("datetime", datetime);
      events.put(event);
      App.setPreference("userScoreEventQueue", events.toString());
    } catch (JSONException e) {
      logging.ErrorLogger.logException(e);
    }
  }
}

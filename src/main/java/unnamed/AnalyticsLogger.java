package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A school student's drill scores for the school (the older version's StudentScoreReporter):
 * DrillState reports each finished classic, arcade or custom-program drill of a student
 * (APIUser.isAStudent) here. The reports wait in the user's score event queue (the secure
 * preference userScoreEventQueue, a JSON array) until they are sent.
 */
public final class AnalyticsLogger {

    /** Queues one report: the mode ("classic_mode", "arcade_mode", "custom_training"), the custom
     * program's id ("" for none), the drill ("level.chapter.drill", the arcade level or the
     * program's "chapter.drill"), its points and stars, and when it was played (milliseconds). */
    public final void logScore(String mode, String programId, String drill, int score, int stars, long datetime) {
        try {
            String queued = (String) PreferenceStore.get(PreferenceKeys.userScoreEventQueue, new Object[0], null, 6);
            JSONArray events = queued == null || queued.isEmpty() ? new JSONArray() : new JSONArray(queued);
            JSONObject event = new JSONObject();
            event.put("mode", mode);
            event.put("customProgramUID", programId);
            event.put("drill", drill);
            event.put("score", score);
            event.put("stars", stars);
            event.put("datetime", datetime);
            events.put(event);
            PreferenceStore.set(PreferenceKeys.userScoreEventQueue, new Object[0], null, events.toString(), 10);
        } catch (JSONException e) {
            ErrorReporter.recordException(e);
        }
    }
}

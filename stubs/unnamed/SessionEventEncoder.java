/*
 * Writes only three fields, unlike the Firebase Sessions encoder, whose event carries more.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** STAND-IN for Firebase Sessions' event encoder: `instance.encode(event)` gives it as JSON. */
public final class SessionEventEncoder {
    public static final SessionEventEncoder instance = new SessionEventEncoder();

    private SessionEventEncoder() {
    }

    public String encode(SessionEvent event) {
        try {
            return new JSONObject()
                    .put("event_type", event.eventType)
                    .put("session_id", event.sessionId)
                    .put("event_timestamp_us", event.timestampUs)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

package unnamed;

import org.json.JSONObject;

/** STAND-IN: the JSON object Crashlytics writes a session's user data with. */
public final class JsonMetadata extends JSONObject {
}

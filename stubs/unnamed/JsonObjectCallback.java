package unnamed;

import org.json.JSONObject;

/** STAND-IN: the Facebook SDK's Graph request callback for a JSON object answer (null for none). */
public interface JsonObjectCallback {
    void onCompleted(JSONObject json);
}

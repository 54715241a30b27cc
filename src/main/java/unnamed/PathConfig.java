/*
 * Parses one JSON object into a named path setting. It reads a required name, an optional value, a
 * path type that defaults to "absolute", and a list of ViewSelector segments built in array order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PathConfig {

	public final String name;
	public final String value;
	public final ArrayList segments;
	public final String pathType;

	public PathConfig(JSONObject config) throws JSONException {
		String name = config.getString("name");
		// Calling getClass() on a null reference throws NullPointerException, so each string is
		// checked before it is stored.
		name.getClass();
		this.name = name;
		String value = config.optString("value");
		value.getClass();
		this.value = value;
		String pathType = config.optString("path_type", "absolute");
		pathType.getClass();
		this.pathType = pathType;
		ArrayList result = new ArrayList();
		JSONArray jsonPath = config.optJSONArray("path");
		if (jsonPath != null) {
			int jsonPathLength = jsonPath.length();
			for (int i = 0; i < jsonPathLength; i++) {
				// getJSONObject throws JSONException when an element is not an object. A missing
				// path array leaves segments empty.
				result.add(new ViewSelector(Objects.requireNonNull(jsonPath.getJSONObject(i))));
			}
		}
		this.segments = result;
	}
}

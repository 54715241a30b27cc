package unnamed;

import org.json.JSONObject;

/**
 * STAND-IN: the Facebook SDK's codeless path component (PathComponent): one step of a view path in
 * an event binding, read from its JSON.
 */
public final class ViewSelector {
    public final String className;
    public final int index;
    public final int id;
    public final String text;
    public final String tag;
    public final String description;
    public final String hint;
    public final int matchBitmask;

    public ViewSelector(JSONObject json) {
        this.className = json.optString("class_name");
        this.index = json.optInt("index", -1);
        this.id = json.optInt("id");
        this.text = json.optString("text");
        this.tag = json.optString("tag");
        this.description = json.optString("description");
        this.hint = json.optString("hint");
        this.matchBitmask = json.optInt("match_bitmask");
    }
}

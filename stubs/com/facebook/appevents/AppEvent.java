// Stand-in for the Facebook SDK's com.facebook.appevents.AppEvent (see README "Stand-ins"): one
// logged app event, as the SDK's event batches read it. Nothing is sent anywhere.
package com.facebook.appevents;

import org.json.JSONObject;

public final class AppEvent {
    private final JSONObject jsonObject;
    private final boolean isImplicit;

    public AppEvent(JSONObject jsonObject, boolean isImplicit) {
        this.jsonObject = jsonObject;
        this.isImplicit = isImplicit;
    }

    public String getName() {
        return jsonObject.optString("_eventName");
    }

    public boolean isImplicit() {
        return isImplicit;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }
}

// Stand-in for the Facebook SDK's com.facebook.internal.Utility (see README "Stand-ins"): the JSON
// helper the SDK's event settings use.
package com.facebook.internal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class Utility {
    private Utility() {
    }

    /** The array's strings, in order. */
    public static List<String> convertJSONArrayToList(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            // The SDK answers an empty list for a malformed array.
            return new ArrayList<>();
        }
        return list;
    }
}

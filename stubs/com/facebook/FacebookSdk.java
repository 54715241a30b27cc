// Stand-in for the Facebook SDK's com.facebook.FacebookSdk (see README "Stand-ins"): the app's
// Facebook application id, which this build has none of (null).
package com.facebook;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static String getApplicationId() {
        return null;
    }
}

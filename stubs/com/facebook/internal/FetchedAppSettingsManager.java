// Stand-in for the Facebook SDK's com.facebook.internal.FetchedAppSettingsManager (see README
// "Stand-ins"): there is no Facebook server here, so no app has fetched settings.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    private FetchedAppSettingsManager() {
    }

    public static FetchedAppSettings queryAppSettings(String applicationId, boolean forceRequery) {
        return null;
    }
}

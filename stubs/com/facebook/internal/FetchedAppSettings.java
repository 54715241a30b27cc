// Stand-in for the Facebook SDK's com.facebook.internal.FetchedAppSettings (see README
// "Stand-ins"): the settings the SDK fetched for an app id.
package com.facebook.internal;

public final class FetchedAppSettings {
    private final boolean supportsImplicitLogging;
    private final String restrictiveDataSetting;

    public FetchedAppSettings(boolean supportsImplicitLogging, String restrictiveDataSetting) {
        this.supportsImplicitLogging = supportsImplicitLogging;
        this.restrictiveDataSetting = restrictiveDataSetting;
    }

    public boolean getSupportsImplicitLogging() {
        return supportsImplicitLogging;
    }

    /** The JSON of the app's restricted and deprecated events and parameters. */
    public String getRestrictiveDataSetting() {
        return restrictiveDataSetting;
    }
}

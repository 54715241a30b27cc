package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's FeatureManager: only the Feature enum that the app's crash-frame
 * attribution reads. No feature is ever fetched from a server.
 */
public final class FeatureManager {
    private FeatureManager() {
    }

    /** The SDK features the app's crash attribution names, and Unknown for the rest. */
    public enum Feature {
        Unknown,
        AAM,
        CodelessEvents,
        CloudBridge,
        ErrorReport,
        AnrReport,
        PrivacyProtection,
        SuggestedEvents,
        RestrictiveDataFiltering,
        IntelligentIntegrity,
        ProtectedMode,
        MACARuleMatching,
        BlocklistEvents,
        FilterRedactedEvents,
        FilterSensitiveParams,
        EventDeactivation,
        OnDeviceEventProcessing,
        IapLogging,
        Monitoring,
        GPSARATriggers,
        GPSPACAProcessing,
        GPSTopicsObservation,
        VVP,
        MetadataBasic,
        /** The SDK's crash reporter (its instrument start checks it beside ErrorReport and AnrReport). */
        CrashReport
    }
}

// Stand-in for Crashlytics' com.google.firebase.crashlytics.internal.settings.Settings (see README
// "Stand-ins"): the report settings the SDK works with until it fetches others (it fetches none
// here). The code constructs it as Settings, SessionSettings, FeatureFlags and ReportingOptions.
package com.google.firebase.crashlytics.internal.settings;

public final class Settings {
    public final long expiresAtMillis;
    public final SessionSettings sessionData;
    public final FeatureFlags featureFlagData;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;
    public final ReportingOptions reportingOptions;

    public Settings(long expiresAtMillis, SessionSettings sessionData, FeatureFlags featureFlagData,
                    double onDemandUploadRatePerMinute, double onDemandBackoffBase,
                    int onDemandBackoffStepDurationSeconds, ReportingOptions reportingOptions) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlagData = featureFlagData;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
        this.reportingOptions = reportingOptions;
    }

    /** How many custom exception events a session keeps. */
    public static final class SessionSettings {
        public final int maxCustomExceptionEvents;

        public SessionSettings(int maxCustomExceptionEvents) {
            this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        }
    }

    /** Which reports are collected. */
    public static final class FeatureFlags {
        public final boolean collectReports;
        public final boolean collectAnrs;
        public final boolean collectBuildIds;

        public FeatureFlags(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
            this.collectReports = collectReports;
            this.collectAnrs = collectAnrs;
            this.collectBuildIds = collectBuildIds;
        }
    }

    /** Whether reports are sent at once on a crash. */
    public static final class ReportingOptions {
        public final boolean sendReportsImmediately;

        public ReportingOptions(boolean sendReportsImmediately) {
            this.sendReportsImmediately = sendReportsImmediately;
        }
    }
}

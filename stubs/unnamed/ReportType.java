package unnamed;

import com.facebook.internal.FeatureManager;

/** Holder: the Facebook SDK features of its three reporters (FeatureManager.Feature). */
public final class ReportType {
    public static final FeatureManager.Feature CrashReport = FeatureManager.Feature.CrashReport;
    public static final FeatureManager.Feature ErrorReport = FeatureManager.Feature.ErrorReport;
    public static final FeatureManager.Feature AnrReport = FeatureManager.Feature.AnrReport;

    private ReportType() {
    }
}

package unnamed;

import com.facebook.internal.FeatureManager;

/**
 * STAND-IN for the Facebook SDK's FeatureManager.checkFeature: tells the callback whether a
 * feature is on. No feature is fetched from a server, so every feature is off.
 */
public final class ReportRegistry {
    private ReportRegistry() {
    }

    public static void register(ResultListener callback, FeatureManager.Feature feature) {
        callback.onResult(false);
    }
}

// Stand-in for the Facebook SDK's instrument settings (see README "Stand-ins"): the SDK's own
// reports are off, so nothing is recorded.
package unnamed;

public final class SdkSettings {
    private SdkSettings() {
    }

    public static boolean isReportingEnabled() {
        return false;
    }
}

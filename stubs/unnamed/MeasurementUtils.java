package unnamed;

/** STAND-IN: the measurement SDK's utilities (see MeasurementHost). */
public final class MeasurementUtils {
    /** No measurement service is installed here. */
    public final int serviceVersion() {
        return 0;
    }

    /** A debug build's package: one whose app id names it with a ".debug" ending. */
    public final boolean isDebugPackage(String packageName, String appId) {
        return packageName != null && packageName.endsWith(".debug");
    }
}

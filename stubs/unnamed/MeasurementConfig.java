package unnamed;

/** STAND-IN: the measurement SDK's configuration (see MeasurementHost): the app id and settings. */
public final class MeasurementConfig {
    public final String appId;
    public MetadataStore metadataStore;

    public MeasurementConfig(String appId) {
        this.appId = appId;
    }

    /** This is the app's side, never the service's. */
    public final boolean isServiceSide() {
        return false;
    }

    public final long getLong(String scope, Flag flag) {
        return ((Number) flag.get(scope)).longValue();
    }

    public final int getInt(String scope, Flag flag) {
        return ((Number) flag.get(scope)).intValue();
    }
}

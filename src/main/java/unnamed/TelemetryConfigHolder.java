/*
 * Loads the telemetry config once, from the default source, when this class is first initialised.
 */
package unnamed;

public abstract class TelemetryConfigHolder {

    public static final TelemetryConfig config = ConfigLoader.load(ConfigSource.DEFAULT).config;
}

package unnamed;

/** STAND-IN: the measurement SDK's settings that DispatchTask reads, with plain defaults. */
public final class MeasurementFlags {
    /** Entries kept in the metadata cache. */
    public static final Flag CACHE_SIZE = new Flag("measurement.cache_size", 20);
    /** Age after which stored trigger URIs are dropped (one day). */
    public static final Flag TRIGGER_URI_MAX_AGE = new Flag("measurement.trigger_uri_max_age", 86400000L);
    /** Delay before a background upload (one hour). */
    public static final Flag UPLOAD_DELAY = new Flag("measurement.upload_delay", 3600000L);

    /** The flags' loader read before a flag (FlagRegistry.instance). */
    public static final java.util.function.Supplier supplier = FlagRegistry.instance;
    public static final java.util.function.Supplier loader = FlagRegistry.instance;

    private MeasurementFlags() {
    }

    /** The flag factory the other settings of the set are made by (MusicNoteHelper). */
    public static final FlagFactory factory = new FlagFactory();
}

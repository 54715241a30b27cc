package unnamed;

/** STAND-IN: the holder of the measurement upload flags (delegate.value: the UploadFlagValues). */
public final class UploadFlags {
    public static final UploadFlags supplier = new UploadFlags();
    public final Holder delegate = new Holder();

    private UploadFlags() {
        delegate.value = new UploadFlagValues();
    }
    /** The set's flags as KeySignatureUtil makes them (the flag factory). */
    public static final FlagFactory flags = new FlagFactory();
}

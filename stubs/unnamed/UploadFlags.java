package unnamed;

/** STAND-IN: the holder of the measurement upload flags (delegate.value: the UploadFlagValues). */
public final class UploadFlags {
    public static final UploadFlags supplier = new UploadFlags();
    public final Holder delegate = new Holder();

    private UploadFlags() {
        delegate.value = new UploadFlagValues();
    }
}

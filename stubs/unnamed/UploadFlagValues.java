package unnamed;

/** STAND-IN: a group of measurement upload flags (held by UploadFlags): its flag, off by default. */
public final class UploadFlagValues {
    public static final Flag flag = new Flag("upload", false);
}

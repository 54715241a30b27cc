package unnamed;

/**
 * The app's root log tag. The code reads it (without logging under it) before it logs under a
 * part's own tag.
 */
public final class LogTags {
    public static final LogTag DEFAULT = new LogTag("cmrt");

    private LogTags() {
    }
}

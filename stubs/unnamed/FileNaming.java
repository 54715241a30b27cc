package unnamed;

/**
 * STAND-IN for Crashlytics' report file naming (ItemComparator kind 5 orders files by the prefix
 * of their names that holds the session id). The prefix length is this stand-in's choice; no file
 * of this app writes such files.
 */
public final class FileNaming {
    private FileNaming() {
    }

    public static final int prefixLength = 35;
}

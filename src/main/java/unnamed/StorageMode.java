package unnamed;

/**
 * Which preferences file a setting lives in: the plain one with the user's settings, or the
 * secure one with progress, scores, licence checks and account data.
 */
public enum StorageMode {
    SECURE,
    PLAIN
}

package unnamed;

/**
 * STAND-IN for Firebase sessions' DataCollectionStatus (which SDKs may collect data for a
 * session), as SessionInfo holds it. SessionInfo only keeps it, compares it and prints it, so no
 * member is written; the app records nothing outside itself.
 */
public final class DataCollectionStatus {
}

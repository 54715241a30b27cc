package unnamed;

/**
 * Represents the state of an upload operation.
 */
public enum UploadState {
    NO_UPLOAD_IN_PROGRESS,
    UPLOAD_IN_PROGRESS;

    UploadState() {}
}

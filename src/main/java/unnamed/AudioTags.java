package unnamed;

/**
 * The log tag of the microphone recorder.
 */
public final class AudioTags {
    public static final LogTag recorder = new LogTag("recorder");

    private AudioTags() {
    }
}

package unnamed;

/**
 * STAND-IN for the receiver ChannelHost.register takes (PitchDetectionTask kind 0, which no file
 * makes); the first commit calls nothing on it.
 */
public interface ChannelCallback {
}

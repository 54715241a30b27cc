package unnamed;

/** The channels of an audio source. */
public enum ChannelLayout {
    MONO,
    STEREO
}

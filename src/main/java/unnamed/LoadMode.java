package unnamed;

/**
 * How an audio source is loaded: decoded while it plays (STREAM), decoded ahead in steps
 * (PROGRESSIVE), spread out so playback stays smooth (SMOOTH), or all at once (FULL).
 */
public enum LoadMode {
    STREAM,
    PROGRESSIVE,
    SMOOTH,
    FULL
}

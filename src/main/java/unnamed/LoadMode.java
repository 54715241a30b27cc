package unnamed;

/**
 * How an audio source is loaded: decoded while it plays (STREAM), decoded ahead in steps
 * (PROGRESSIVE), spread out so playback stays smooth (SMOOTH), or all at once (FULL); NOT_SET
 * until the engine picks one for a new source.
 */
public enum LoadMode {
    NOT_SET,
    STREAM,
    PROGRESSIVE,
    SMOOTH,
    FULL
}

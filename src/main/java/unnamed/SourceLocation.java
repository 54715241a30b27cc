package unnamed;

/** Where an audio source's file is: the app's assets, its files directory, or its cache directory. */
public enum SourceLocation {
    ASSETS,
    FILES,
    CACHE
}

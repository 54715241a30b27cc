package unnamed;

/**
 * Where the samples of one audio source are (AudioSource.status): not loaded, being decoded,
 * finishing, in memory, being written out as WAV, being cleared, cleared, or failed.
 */
public enum AudioSourceState {
    NOT_LOADED,
    LOADING,
    FINISHING,
    LOADED,
    WRITING,
    MARKING_AS_CLEARED,
    CLEARED,
    ERROR
}

package unnamed;

/**
 * Errors of the audio output, reported through MiscHelper.reportAudioEngineError. The order is
 * relied on: it picks the message shown (0, 1 and 3 the audio engine error, 2 none) and is the code
 * the shared AudioOutput_AudioTrack reports (3 for the minimum buffer size).
 */
public enum AudioEngineError {
    AUDIO_OUTPUT_UNKNOWN_ERROR,
    AUDIO_OUTPUT_UNSUPPORTED_OPERATION,
    AUDIO_OUTPUT_UNSUPPORTED_SAMPLE_RATE,
    AUDIO_OUTPUT_CANT_GET_MINIMUM_BUFFER_SIZE
}

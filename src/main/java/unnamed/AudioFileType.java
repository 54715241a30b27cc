package unnamed;

/**
 * The format of an audio source's file. The order is relied on (AudioLoadThread: 0 decodes 16-bit
 * PCM WAV, 1 FLAC, 2 MP3, which is refused).
 */
public enum AudioFileType {
    WAV,
    FLAC,
    MP3
}

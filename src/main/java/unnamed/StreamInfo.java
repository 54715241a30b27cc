package unnamed;

/**
 * The FLAC stream-info metadata the decoder keeps: channels (1 to 8), bits per sample (1 to 32)
 * and the total count of samples per channel (36 bits; 0 when unknown).
 */
public final class StreamInfo {
    public int channelCount;
    public int sampleDepth;
    public long sampleCount;
}

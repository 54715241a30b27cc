package unnamed;

/**
 * One point of a FLAC seek table: its first sample's number, its frame's byte offset from the first
 * frame and the frame's sample count, as the decoder reads them from the point's 18 bytes; kind is
 * the byte the decoder passes (18, the size of a point).
 */
public final class SeekPoint {
    public final byte kind;
    public long sampleNumber;
    public long offset;
    public int sampleCount;

    public SeekPoint(byte kind) {
        this.kind = kind;
    }
}

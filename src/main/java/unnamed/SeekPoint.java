package unnamed;

/**
 * One point of a FLAC seek table. The decoder reads each point's 18 bytes (sample number, byte
 * offset, sample count) and keeps the point only to count them; kind is the byte the decoder
 * passes (18, the size of a point).
 */
public final class SeekPoint {
    public final byte kind;

    public SeekPoint(byte kind) {
        this.kind = kind;
    }
}

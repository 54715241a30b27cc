package unnamed;

import kotlin.coroutines.Continuation;

public final class ShortModeSegment extends SegmentBase {

    public final String prefix;
    public final String suffix;
    public final EncodingDescriptor encoding;
    public final String label;
    public final byte minVersion;
    public final short maxVersion;
    public final CodecHelper codec;
    public final Continuation tag;

    public ShortModeSegment(String prefix, String suffix, EncodingDescriptor encoding, String label, int minVersion, int maxVersion, CodecHelper codec, Continuation tag) {
        super(true, SegmentMode.SHORT);
        this.tag = tag;
        this.prefix = prefix;
        this.suffix = suffix;
        this.encoding = encoding;
        this.label = label;
        this.minVersion = (byte)minVersion;
        this.maxVersion = (short)maxVersion;
        this.codec = codec;
    }
}

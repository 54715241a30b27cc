package unnamed;

/**
 * R8-merged class. Its members here are the FLAC decoder's (FlacStreamReader): the fields of one
 * frame header and the code tables of the frame header (RFC 9639, "Frame header"), where a code
 * not in a table (reserved, or read from elsewhere) gives -1. Other parts add their own members
 * (the classic mode's chapter and level).
 */
public class ChapterLevel {
    /** Bits per sample by the 3-bit sample size code: 0 = from the stream info, 3 = reserved. */
    public static final int[] SAMPLE_DEPTH_CODES = {-1, 8, 12, -1, 16, 20, 24, 32};

    /**
     * Samples per block by the 4-bit block size code: 0 = reserved, 6 and 7 = read from the next
     * 8 or 16 bits.
     */
    public static final int[] BLOCK_SIZE_CODES = {-1, 192, 576, 1152, 2304, 4608, -1, -1,
            256, 512, 1024, 2048, 4096, 8192, 16384, 32768};

    /**
     * Samples per second by the 4-bit sample rate code: 0 = from the stream info, 12 to 14 = read
     * from the next bits, 15 = invalid.
     */
    public static final int[] SAMPLE_RATE_CODES = {-1, 88200, 176400, 192000, 8000, 16000, 22050, 24000,
            32000, 44100, 48000, 96000, -1, -1, -1, -1};

    /** Channels in the frame (1 to 8). */
    public int channelCount;

    /** The 4-bit channel assignment: 0 to 7 independent channels, 8 to 10 stereo decorrelation. */
    public int channelAssignment;

    /** Samples per channel in the frame. */
    public int blockSize;

    /** Bits per sample, -1 where the stream info gives it. */
    public int sampleDepth;

    /** The value of a code in one of the code tables, -1 for a code it does not hold. */
    public static int lookup(int[] table, int code) {
        return code >= 0 && code < table.length ? table[code] : -1;
    }
}

package unnamed;

/**
 * The header of one FLAC frame as the decoder reads it: channel count and channel assignment code,
 * block size and sample depth (-1 for each until read; a depth of -1 also means "as in stream
 * info"). The tables map a header's code to its value.
 */
public final class FrameInfo {
    /** Block size code to samples per channel; codes 6 and 7 are read from the header instead. */
    public static final int[][] BLOCK_SIZE_CODES = {
        {1, 192}, {2, 576}, {3, 1152}, {4, 2304}, {5, 4608},
        {8, 256}, {9, 512}, {10, 1024}, {11, 2048}, {12, 4096}, {13, 8192}, {14, 16384}, {15, 32768}};
    /** Sample depth code to bits per sample; code 3 is reserved. */
    public static final int[][] SAMPLE_DEPTH_CODES = {{1, 8}, {2, 12}, {4, 16}, {5, 20}, {6, 24}, {7, 32}};
    /** Sample rate code to hertz; codes 12 to 14 are read from the header, 15 is invalid. */
    public static final int[][] SAMPLE_RATE_CODES = {
        {1, 88200}, {2, 176400}, {3, 192000}, {4, 8000}, {5, 16000}, {6, 22050}, {7, 24000},
        {8, 32000}, {9, 44100}, {10, 48000}, {11, 96000}};

    public int channelCount;
    public int channelAssignment;
    public int blockSize;
    public int sampleDepth;

    /** The value the table gives for code, or -1 when the code is not in it. */
    public static int lookup(int[][] table, int code) {
        for (int[] entry : table) {
            if (entry[0] == code) {
                return entry[1];
            }
        }
        return -1;
    }
}

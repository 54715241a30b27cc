package unnamed;

/**
 * The 44-byte header of a 16-bit PCM WAV file (RIFF, "fmt " and "data" chunks, little endian).
 */
public final class WavUtils {
    private WavUtils() {
    }

    /** Writes into buffer[0, 44) the header for sampleCount 16-bit samples over all channels. */
    public static void writeHeader(int channels, int sampleRate, int sampleCount, byte[] buffer) {
        int dataSize = sampleCount * 2;
        putAscii(buffer, 0, "RIFF");
        putInt(buffer, 4, 36 + dataSize);
        putAscii(buffer, 8, "WAVE");
        putAscii(buffer, 12, "fmt ");
        putInt(buffer, 16, 16);
        putShort(buffer, 20, 1);
        putShort(buffer, 22, channels);
        putInt(buffer, 24, sampleRate);
        putInt(buffer, 28, sampleRate * channels * 2);
        putShort(buffer, 32, channels * 2);
        putShort(buffer, 34, 16);
        putAscii(buffer, 36, "data");
        putInt(buffer, 40, dataSize);
    }

    private static void putAscii(byte[] buffer, int offset, String text) {
        for (int i = 0; i < text.length(); i++) {
            buffer[offset + i] = (byte) text.charAt(i);
        }
    }

    private static void putShort(byte[] buffer, int offset, int value) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >> 8);
    }

    private static void putInt(byte[] buffer, int offset, int value) {
        putShort(buffer, offset, value);
        putShort(buffer, offset + 2, value >> 16);
    }
}

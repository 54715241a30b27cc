package unnamed;

import java.io.EOFException;

/**
 * The FLAC decoder's bit input over a whole file held in memory. Bits are read most significant
 * first through a 64-bit buffer (bitBuffer, of which the low bitBufferLen bits are unread); the
 * bytes come from buffer[bufferPos, bufferLimit). The frame decoder reads these fields directly in
 * its fast Rice path, and keeps the frame's CRC-8 and CRC-16 through crcStartIndex and updateCrcs.
 */
public final class BitReader {
    /** Bits a Rice code takes when it fits in the next 13 bits, by parameter and 13-bit prefix; 0 when it does not fit. */
    public static final byte[][] RICE_CONSUMED_BITS = new byte[31][1 << 13];
    /** The decoded (zigzag) residual for each entry of RICE_CONSUMED_BITS that is not 0. */
    public static final int[][] RICE_VALUES = new int[31][1 << 13];

    static {
        for (int param = 0; param < 31; param++) {
            for (int prefix = 0; prefix < (1 << 13); prefix++) {
                int zeros = Integer.numberOfLeadingZeros(prefix) - (32 - 13);
                int consumed = zeros + 1 + param;
                if (zeros >= 13 || consumed > 13) {
                    continue;
                }
                long low = (prefix >>> (13 - consumed)) & ((1L << param) - 1);
                long raw = ((long) zeros << param) | low;
                RICE_CONSUMED_BITS[param][prefix] = (byte) consumed;
                RICE_VALUES[param][prefix] = (int) ((raw >>> 1) ^ -(raw & 1));
            }
        }
    }

    public byte[] buffer;
    public int bufferPos;
    public int bufferLimit;
    public long bitBuffer;
    public int bitBufferLen;
    public int crcStartIndex;
    public int crc8;
    public int crc16;

    public BitReader(byte[] data) {
        this.buffer = data;
        this.bufferLimit = data.length;
    }

    /** The byte position in the data of the next unread bit's byte. */
    public long getPosition() {
        return bufferPos - bitBufferLen / 8;
    }

    public void checkByteAligned() {
        if (bitBufferLen % 8 != 0) {
            throw new IllegalStateException("Not at a byte boundary");
        }
    }

    /** The next byte straight from the data, past the bit buffer, or -1 at the end. */
    public int readByte() {
        if (bufferPos >= bufferLimit) {
            return -1;
        }
        return buffer[bufferPos++] & 0xFF;
    }

    /** The next n bits (0 to 32) as an unsigned value. */
    public int readUint(int n) throws EOFException {
        if (n < 0 || n > 32) {
            throw new IllegalArgumentException();
        }
        while (bitBufferLen < n) {
            int b = readByte();
            if (b == -1) {
                throw new EOFException();
            }
            bitBuffer = bitBuffer << 8 | b;
            bitBufferLen += 8;
        }
        if (n == 0) {
            return 0;
        }
        bitBufferLen -= n;
        int result = (int) (bitBuffer >>> bitBufferLen);
        return n == 32 ? result : result & ((1 << n) - 1);
    }

    /** The next n bits (0 to 32) as a two's complement value. */
    public int readSignedInt(int n) throws EOFException {
        if (n == 0) {
            return 0;
        }
        int shift = 32 - n;
        return (readUint(n) << shift) >> shift;
    }

    /**
     * Adds the bytes read since crcStartIndex, less the last unusedTrailingBytes still held in the
     * bit buffer, to crc8 (polynomial 0x07) and crc16 (polynomial 0x8005).
     */
    public void updateCrcs(int unusedTrailingBytes) {
        int end = bufferPos - unusedTrailingBytes;
        for (int i = crcStartIndex; i < end; i++) {
            int b = buffer[i] & 0xFF;
            int c8 = crc8 ^ b;
            for (int k = 0; k < 8; k++) {
                c8 = (c8 & 0x80) != 0 ? (c8 << 1) ^ 0x07 : c8 << 1;
            }
            crc8 = c8 & 0xFF;
            int c16 = crc16 ^ (b << 8);
            for (int k = 0; k < 8; k++) {
                c16 = (c16 & 0x8000) != 0 ? (c16 << 1) ^ 0x8005 : c16 << 1;
            }
            crc16 = c16 & 0xFFFF;
        }
        crcStartIndex = end;
    }

    public void close() {
        buffer = null;
        bufferPos = 0;
        bufferLimit = 0;
        bitBufferLen = 0;
    }
}

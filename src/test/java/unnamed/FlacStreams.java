/*
 * Test helper that assembles FLAC streams in memory with a most-significant-bit-first bit writer.
 * verbatim builds a complete 16-bit stream of uncompressed subframes. crc8 and crc16 compute the
 * frame header and frame checksums over the bytes written from a given offset. Callers write a
 * frame, take the CRC from the frame's start, then append it, which works only once the writer
 * sits on a byte boundary.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/** FLAC streams written bit by bit for the audio tests. */
final class FlacStreams {
    private FlacStreams() {
    }

    /**
     * A 16-bit stream of independent channels in frames of 4096 samples, each subframe verbatim:
     * "fLaC", stream info, then the frames (the last one shorter).
     */
    static byte[] verbatim(int sampleRate, short[][] channels) {
        // Every channel must be at least as long as the first, since count comes from channel 0
        // alone.
        int count = channels[0].length;
        Bits out = new Bits();
        for (char c : "fLaC".toCharArray()) {
            out.write(c, 8);
        }
        out.write(1, 1);
        out.write(0, 7);
        out.write(34, 24);
        out.write(16, 16);
        out.write(4096, 16);
        out.write(0, 24);
        out.write(0, 24);
        out.write(sampleRate, 20);
        out.write(channels.length - 1, 3);
        out.write(15, 5);
        out.write(0, 4);
        out.write(count, 32);
        for (int i = 0; i < 16; i++) {
            out.write(0, 8);
        }
        for (int frame = 0, first = 0; first < count; frame++, first += 4096) {
            // The last frame takes what is left: 9600 samples give frames of 4096, 4096 and 1408.
            int size = Math.min(4096, count - first);
            int frameStart = out.size();
            out.write(0x3FFE, 14);
            out.write(0, 2);
            // Block size code 7 means a 16-bit size minus one follows the header, and channel
            // assignment channels - 1 means independent channels.
            out.write(7, 4);
            out.write(0, 4);
            out.write(channels.length - 1, 4);
            out.write(4, 3);
            out.write(0, 1);
            // Written as one byte, the frame number matches FLAC's coded form only below 128, so
            // streams stay under 128 frames of 4096 samples.
            out.write(frame, 8);
            out.write(size - 1, 16);
            out.write(crc8(out.bytes(), frameStart), 8);
            for (short[] channel : channels) {
                out.write(0, 1);
                out.write(1, 6);
                out.write(0, 1);
                for (int i = first; i < first + size; i++) {
                    out.write(channel[i], 16);
                }
            }
            out.padToByte();
            out.write(crc16(out.bytes(), frameStart), 16);
        }
        return out.bytes();
    }

    static int crc8(byte[] data, int from) {
        // CRC-8 with polynomial 0x07 and a zero start, over the bytes from from to the current
        // end.
        int crc = 0;
        for (int i = from; i < data.length; i++) {
            crc ^= data[i] & 0xFF;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 0x80) != 0 ? (crc << 1) ^ 0x07 : crc << 1;
            }
            crc &= 0xFF;
        }
        return crc;
    }

    static int crc16(byte[] data, int from) {
        int crc = 0;
        for (int i = from; i < data.length; i++) {
            // Placing each byte in the top eight bits lets every step test bit 15 against
            // polynomial 0x8005.
            crc ^= (data[i] & 0xFF) << 8;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x8005 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return crc;
    }

    /** Writes values most significant bit first. */
    static final class Bits {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private int current;
        private int count;

        void write(long value, int width) {
            for (int bit = width - 1; bit >= 0; bit--) {
                // The long shift sign-extends negative ints, so the low width bits are two's
                // complement: -1 at width 16 writes sixteen ones.
                current = current << 1 | (int) (value >>> bit & 1);
                if (++count == 8) {
                    // A byte is stored only once eight bits are complete; pending bits are not
                    // seen by size or bytes.
                    bytes.write(current);
                    current = 0;
                    count = 0;
                }
            }
        }

        void padToByte() {
            while (count != 0) {
                write(0, 1);
            }
        }

        int size() {
            return bytes.size();
        }

        byte[] bytes() {
            return bytes.toByteArray();
        }
    }
}

/*
 * Builds a one-frame FLAC stream in memory and reads it through FlacStreamReader over a BitReader.
 * The marker is read first, then metadata blocks until readMetadataBlock returns null, then
 * decodeFrame fills one int array per channel. One test checks the samples decoded from a
 * left/side stereo frame. The other checks that a flipped bit in the frame body is caught by the
 * frame's CRC-16.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The FLAC decoder as AudioLoadThread.decodeFlac drives it: the marker, the metadata blocks, then
 * frame after frame into one array per channel. The stream is written here, bit by bit.
 */
@RunWith(RobolectricTestRunner.class)
public class FlacDecoderTest {
    /**
     * The channels are close, so the side channel LEFT - RIGHT stays small; it is still written at
     * 17 bits, one wider than the samples.
     */
    private static final int[] LEFT = {0, 100, 200, 300, 350, 400, 420, 430, 420, 400, 350, 300, 200, 100, 0, -100};
    private static final int[] RIGHT = {5, 90, 210, 280, 360, 390, 430, 410, 400, 420, 330, 310, 190, 120, -10, -90};

    @Test
    public void aStereoFrameDecodesToItsSamples() throws Exception {
        FlacStreamReader reader = open(stream());
        assertEquals(2, reader.streamInfo.channelCount);
        assertEquals(16, reader.streamInfo.sampleDepth);
        assertEquals(16, reader.streamInfo.sampleCount);

        int[][] samples = new int[2][16];
        assertEquals(16, reader.decodeFrame(samples, 0));
        assertArrayEquals(LEFT, samples[0]);
        assertArrayEquals(RIGHT, samples[1]);
        // After the only frame the reader returns 0 samples, marking the end of the stream.
        assertEquals(0, reader.decodeFrame(samples, 0));
        reader.close();
    }

    @Test
    public void aDamagedFrameFailsItsChecksum() throws Exception {
        byte[] data = stream();
        // The last two bytes are the CRC-16, so this flips a bit in the side subframe's data; the
        // header and its CRC-8 stay intact and only the footer check fails.
        data[data.length - 5] ^= 0x10;
        FlacStreamReader reader = open(data);
        FlacFormatException error = assertThrows(FlacFormatException.class, () -> reader.decodeFrame(new int[2][16], 0));
        assertEquals("CRC-16 mismatch", error.getMessage());
    }

    private static FlacStreamReader open(byte[] data) throws Exception {
        FlacStreamReader reader = new FlacStreamReader();
        reader.bitReader = new BitReader(data);
        // The first 32 bits are the four marker characters that stream() writes, read as one
        // big-endian value.
        assertEquals(1716281667, reader.bitReader.readUint(32));
        reader.frameOffset = -1L;
        while (reader.readMetadataBlock() != null) {
        }
        // A further call after the last block must still return null rather than read into the
        // frame.
        assertNull(reader.readMetadataBlock());
        return reader;
    }

    /**
     * "fLaC", a stream info block (44100 Hz, 2 channels, 16 bits, 16 samples) and one frame of 16
     * samples in left/side stereo: the left channel by fixed order-2 prediction with Rice-coded
     * residuals, the side channel (17 bits) verbatim.
     */
    private static byte[] stream() {
        FlacStreams.Bits out = new FlacStreams.Bits();
        for (char c : "fLaC".toCharArray()) {
            out.write(c, 8);
        }
        // Metadata block header: last-block flag 1, type 0 for stream info, and a 34-byte length.
        out.write(1, 1);
        out.write(0, 7);
        out.write(34, 24);
        out.write(16, 16);
        out.write(16, 16);
        out.write(0, 24);
        out.write(0, 24);
        out.write(44100, 20);
        // Channel count minus one (1 for two), bits per sample minus one (15 for 16), then the
        // 36-bit total sample count split into 4 zero bits and 32 bits.
        out.write(1, 3);
        out.write(15, 5);
        out.write(0, 4);
        out.write(16, 32);
        for (int i = 0; i < 16; i++) {
            out.write(0, 8);
        }

        int frameStart = out.size();
        // Frame header: sync code, reserved bit, and fixed block size. Block size code 6 means an
        // 8-bit size minus one follows. Sample rate code 0 defers to stream info, channel
        // assignment 8 is left/side, and sample size code 4 is 16 bits.
        out.write(0x3FFE, 14);
        out.write(0, 1);
        out.write(0, 1);
        out.write(6, 4);
        out.write(0, 4);
        out.write(8, 4);
        out.write(4, 3);
        out.write(0, 1);
        // Frame number 0 in one byte, then the block size minus one, 15 for 16 samples.
        out.write(0, 8);
        out.write(15, 8);
        out.write(FlacStreams.crc8(out.bytes(), frameStart), 8);

        out.write(0, 1);
        // Subframe type 8 + 2 is fixed prediction of order 2, so two warm-up samples are stored
        // raw.
        out.write(8 + 2, 6);
        out.write(0, 1);
        out.write(LEFT[0], 16);
        out.write(LEFT[1], 16);
        out.write(0, 2);
        out.write(0, 4);
        int riceParameter = 4;
        out.write(riceParameter, 4);
        for (int i = 2; i < 16; i++) {
            // At i = 4 the prediction is 2 × 300 - 200 = 400 against 350, a residual of -50. Its
            // zigzag is 99, written as 99 >> 4 = 6 zero bits, a stop bit, then 99 & 15 = 3 in four
            // bits.
            int residual = LEFT[i] - (2 * LEFT[i - 1] - LEFT[i - 2]);
            int zigzag = residual >= 0 ? residual * 2 : -residual * 2 - 1;
            for (int q = zigzag >> riceParameter; q > 0; q--) {
                out.write(0, 1);
            }
            out.write(1, 1);
            out.write(zigzag & ((1 << riceParameter) - 1), riceParameter);
        }

        out.write(0, 1);
        // Type 1 is verbatim: each side sample is written raw at the 17-bit width.
        out.write(1, 6);
        out.write(0, 1);
        for (int i = 0; i < 16; i++) {
            out.write(LEFT[i] - RIGHT[i], 17);
        }
        // The CRC-16 covers whole bytes only, so the frame is padded to a byte boundary first.
        out.padToByte();
        out.write(FlacStreams.crc16(out.bytes(), frameStart), 16);
        return out.bytes();
    }
}

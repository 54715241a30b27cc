/*
 * Shares its fields among three uses that one instance does not mix. As a FLAC subframe decoder,
 * input is a BitReader and blockSize the sample count: readSubframe parses the header and warm-up
 * samples, readResidual fills the Rice-coded residuals after them, and restoreLpc turns residuals
 * into samples in place. As an indexed min-heap, heapPush and swap keep long keys in heap order
 * while each entry keeps a stable slot handle. As a drawable attribute reader, input is an
 * XmlResourceParser and every read ORs the TypedArray's changing configurations into count.
 */
package unnamed;

import androidx.core.content.res.ComplexColorCompat;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Shader;
import android.util.Log;
import android.util.TypedValue;

import java.io.EOFException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public final class FlacSubframeDecoder {
    /**
     * Fixed predictor coefficients for orders 0 to 4, newest sample first; order 2 predicts
     * 2*x[i-1] - x[i-2].
     */
    public static final int[][] FIXED_PREDICTION_COEFFICIENTS = { {}, {1}, {2, -1}, {3, -3, 1}, {4, -6, 4, -1} };

    // Number of heap entries; also collects the changing configurations of read attributes
    public int count;
    // Block size; the heap reuses it as the head of its free-slot list
    public int blockSize;
    // BitReader, XmlResourceParser or the heap's index-to-slot array, depending on use
    public Object input;
    /**
     * long[] of heap keys in heap order, so index 0 holds the smallest key; heapPush doubles its
     * capacity.
     */
    public Serializable valueHeapKeys;
    // Maps a slot to its heap index; free slots hold the next free slot
    public Object linkedListPrevious;

    /**
     * Returns value as an int when it fits in numBits signed bits, which holds when shifting by
     * numBits - 1 and by numBits agree: for 4 bits, 7 and -8 pass, while 8 gives 1 and 0 and
     * throws.
     */
    public static int checkSigned(int numBits, long value) {
        if (value >> (numBits - 1) == value >> numBits) {
            return (int)value;
        } else {
            throw new IllegalArgumentException(value + " is not a signed " + numBits + "-bit value");
        }
    }

    /**
     * Adds key and returns its slot, a handle that stays valid while swaps move the entry; the key
     * arrays need a nonzero starting length, since doubling 0 stays 0.
     */
    public final int heapPush(long key) {
        final int newCount = count + 1;
        final long[] oldKeys = (long[]) valueHeapKeys;
        final int oldLength = oldKeys.length;
        // Keys and the heap-to-slot array double together once the new count exceeds capacity,
        // e.g. from 8 to 16 on the ninth push.
        if (newCount > oldLength) {
            int newCapacity = oldLength << 1;
            final long[] keys = new long[newCapacity];
            final int[] values = new int[newCapacity];

            ArrayUtils.copyLongs(oldKeys, keys, 0, 0, oldKeys.length);
            ArrayUtils.copyInts(0, 0, 14, ((int[]) input), values);

            valueHeapKeys = keys;
            input = values;
        }

        // add value to free slot
        final int heapIndex = count;
        count = heapIndex + 1;

        int[] previous = (int[]) linkedListPrevious;
        final int previousLength = previous.length;
        // When the free-slot head reaches the end of the slot array, a doubled array is chained so
        // slot i points to i + 1, and ArrayUtils.copyInts brings the old entries across.
        if (blockSize >= previousLength) {
            int newCapacity = previousLength << 1;
            previous = new int[newCapacity];

            for (int i = 0; i < newCapacity; i++) {
                previous[i] = i + 1;
            }

            ArrayUtils.copyInts(0, 0, 14, ((int[]) linkedListPrevious), previous);
            linkedListPrevious = previous;
        }

        // Pops the head of the free-slot list: the slot taken is returned to the caller and the
        // head moves to the slot it pointed at.
        final int lastFilledSlot = blockSize;
        blockSize = previous[lastFilledSlot];

        final long[] keys = (long[]) valueHeapKeys;
        keys[heapIndex] = key;
        ((int[]) input)[heapIndex] = lastFilledSlot;
        previous[lastFilledSlot] = heapIndex; // point from the slot to the heap data

        // sift the item upwards to restore the heap condition
        int current = heapIndex;
        while (current > 0) {
            // The parent of index c is (c + 1) / 2 - 1, so 5 and 6 both map to 2.
            int parent = (current + 1 >> 1) - 1;
            // Sifting stops once the parent is not larger, so a new key equal to an existing one
            // stays below it.
            if (GraphRequestUtils.compareLongs(keys[parent], key) <= 0) {
                break;
            }
            // exchange current and parent
            swap(parent, current);
            current = parent;
        }
        return lastFilledSlot;
    }

    /**
     * Exchanges two heap entries and rewrites the reverse slot map, so every slot still names the
     * heap index of its key.
     */
    public final void swap(int i, int j) {
        final long[] heap = ((long[]) valueHeapKeys);
        final int[] values = ((int[]) input);
        final int[] previous = ((int[]) linkedListPrevious);

        // Swap the keys
        final long temp = heap[i];
        heap[i] = heap[j];
        heap[j] = temp;

        // Swap the slots and point them at their new heap positions
        final int slotI = values[i];
        final int slotJ = values[i] = values[j];
        values[j] = slotI;
        previous[slotJ] = i;
        previous[slotI] = j;
    }

    /**
     * Decodes one subframe of blockSize samples into result at sampleDepth bits. The wasted-bit
     * count is taken off the sample width, samples are decoded at that narrower width, and at the
     * end every sample is shifted left by it again.
     */
    public final void readSubframe(int sampleDepth, long[] result) throws EOFException {
        final BitReader in = (BitReader) input;
        Objects.requireNonNull(result);
        if (sampleDepth < 1 || sampleDepth > 33) {
            ResolveContext.invalidArgument();
            return;
        }
        if (result.length < blockSize) {
            ResolveContext.invalidArgument();
            return;
        }

        // Check header fields
        if (in.readUint(1) != 0) {
            ErrorLog.invalidData("Invalid padding bit");
            return;
        }
        int type = in.readUint(6);
        int shift = in.readUint(1);
        // Wasted bits are unary coded after the flag: each 0 adds one and a 1 ends the count, so
        // flag 1 followed by bits 0, 0, 1 gives shift 3, and a 16-bit depth then decodes 13-bit
        // samples.
        if (shift == 1) {
            while (in.readUint(1) == 0) {
                if (shift >= sampleDepth) {
                    ErrorLog.invalidData("Waste-bits-per-sample exceeds sample depth");
                    return;
                }
                shift++;
            }
        }
        if (shift < 0 || shift > sampleDepth)
            throw new AssertionError();

        final int residualNumBits = sampleDepth - shift;

        // Read based on subframe type
        if (type == 0) {  // Constant coding
            Arrays.fill(result, 0, blockSize, in.readSignedInt(residualNumBits));
        } else if (type == 1) {  // Verbatim coding
            for (int i = 0; i < blockSize; i++) {
                result[i] = in.readSignedInt(residualNumBits);
            }
        } else if (8 <= type && type <= 12) {  // Fixed prediction coding
            // Types 8 to 12 give fixed orders 0 to 4; the first order samples are stored verbatim
            // as warm-up before the residuals.
            int order = type - 8;
            if (residualNumBits < 1 || residualNumBits > 33) {
                ResolveContext.invalidArgument();
                return;
            }

            if (order < 0 || order >= FIXED_PREDICTION_COEFFICIENTS.length) {
                ResolveContext.invalidArgument();
                return;
            }
            int minSamples = order;
            if (minSamples > blockSize) {
                ErrorLog.invalidData("Fixed prediction order exceeds block size");
                return;
            }

            if (result.length < blockSize) {
                ResolveContext.invalidArgument();
                return;
            }
            for(int warmupIndex = 0; warmupIndex < order; warmupIndex++) {
                result[warmupIndex] = in.readSignedInt(residualNumBits);
            }
            readResidual(order, result);
            restoreLpc(result, FIXED_PREDICTION_COEFFICIENTS[order], residualNumBits, 0);
        } else if (32 <= type && type <= 63) {  // Linear predictive coding
            // Types 32 to 63 give LPC orders 1 to 32, e.g. type 40 is order 9.
            type = (type - 32) + 1;
            if (residualNumBits < 1 || residualNumBits > 33) {
                ResolveContext.invalidArgument();
                return;
            }
            int order = type;

            if (order < 1 || order > 32) {
                ResolveContext.invalidArgument();
                return;
            }
            int minSamples = order;
            if (minSamples > blockSize) {
                ErrorLog.invalidData("LPC order exceeds block size");
                return;
            }

            if (result.length < blockSize) {
                ResolveContext.invalidArgument();
                return;
            }

            for(int warmupIndex = 0; warmupIndex < order; warmupIndex++) {
                result[warmupIndex] = in.readSignedInt(residualNumBits);
            }
            // Coefficient precision is stored minus one, so 4 bits give 1 to 16 bits; the all-ones
            // code, which gives 16, is rejected.
            int precision = in.readUint(4) + 1;
            if (precision == 16) {
                ErrorLog.invalidData("Invalid LPC precision");
                return;
            }
            // The quantisation shift is a 5-bit signed field; negative shifts are rejected,
            // leaving 0 to 15.
            int shiftAmount = in.readSignedInt(5);
            if (shiftAmount < 0) {
                ErrorLog.invalidData("Invalid LPC shift");
                return;
            }
            int[] coefficients = new int[order];
            for (int i = 0; i < order; i++) {
                coefficients[i] = in.readSignedInt(precision);
            }
            readResidual(order, result);
            restoreLpc(result, coefficients, residualNumBits, shiftAmount);
        } else {  // Reserved types
            ErrorLog.invalidData("Reserved subframe type");
            return;
        }

        // Shift result depending on waste bits
        if (shift > 0) {
            for (int i = 0; i < blockSize; i++) {
                result[i] <<= shift;
            }
        }
    }

    /**
     * Reads the residual section and fills result from index warmup up to blockSize, leaving the
     * warm-up samples alone.
     */
    public final void readResidual(int warmup, long[] result) throws EOFException {
        final BitReader in = (BitReader) input;
        Objects.requireNonNull(result);
        // Check arguments
        if (warmup < 0 || warmup > blockSize) {
            ResolveContext.invalidArgument();
            return;
        }
        if (result.length < blockSize) {
            ResolveContext.invalidArgument();
            return;
        }

        // Read header fields
        int codingMethod = in.readUint(2);
        final int maxParam;
        final int paramBits;
        // Method 0 uses 4-bit Rice parameters with 15 as the escape code and method 1 uses 5-bit
        // ones with escape 31; methods 2 and 3 are reserved.
        if (codingMethod == 0) {
            maxParam = 0xF;
            paramBits = 4;
        } else if (codingMethod == 1) {
            maxParam = 0x1F;
            paramBits = 5;
        } else {
            ErrorLog.invalidData("Reserved residual coding method");
            return;
        }
        int partitionOrder = in.readUint(4);

        final int numPartitions = 1 << partitionOrder;

        // The block splits into 2^partitionOrder equal partitions; 4096 samples with order 3 give
        // 8 partitions of 512.
        if (blockSize % numPartitions != 0) {
            ErrorLog.invalidData("Block size not divisible by number of Rice partitions");
            return;
        }

        // Decode every partition; j carries on from the warmup samples
        final int partitionSize = blockSize >>> partitionOrder;
        // The first partition holds partitionSize minus warmup residuals, since j starts after the
        // warm-up samples while end stays at partitionSize.
        int j = warmup;
        partitions:
        for (int end = partitionSize; end <= blockSize; end += partitionSize) {
            int riceParam = in.readUint(paramBits);
            // An escape parameter switches the partition to plain signed integers whose width is
            // read from the next 5 bits.
            if (riceParam == maxParam) {
                // The fixed-length case - Read unencoded signed integers
                final int numBits = in.readUint(5);
                for (; j < end; j++) {
                    result[j] = in.readSignedInt(numBits);
                }
            } else {
                // The normal case - Read Rice coding residuals
                if (riceParam < 0 || riceParam > 31) {
                    ResolveContext.invalidArgument();
                    return;
                }

                // Upper bound on the unary part of a residual
                final long limit = 1L << (53 - riceParam);
                final byte[] leadTable = BitReader.RICE_CONSUMED_BITS[riceParam];
                final int[] valueTable = BitReader.RICE_VALUES[riceParam];

                while (true) {
                    // Try to decode 4 values at once from the bit buffer
                    fastPath:
                    if (j <= end - 4) {
                        int bitsAvail = in.bitBufferLen;
                        if (bitsAvail < 52) {
                            int pos = in.bufferPos;
                            final int bufferEnd = in.bufferLimit;
                            // Fewer than 8 bytes left in the byte buffer send decoding to the slow
                            // path.
                            if (pos > bufferEnd - 8) {
                                break fastPath;
                            }
                            // Loads as many whole bytes as fit in 64 bits: with 20 bits held, (64
                            // - 20) >>> 3 = 5 bytes bring it to 60.
                            final int numBytes = Math.min(64 - bitsAvail >>> 3, bufferEnd - pos);
                            final byte[] buffer = in.buffer;
                            if (numBytes > 0) {
                                for (int k = 0; k < numBytes; k++, pos++) {
                                    in.bitBuffer = in.bitBuffer << 8 | buffer[pos] & 0xFF;
                                }
                                in.bitBufferLen += numBytes << 3;
                            } else if (in.bitBufferLen <= 56) {
                                int nextByte = in.readByte();
                                if (nextByte == -1) {
                                    throw new EOFException();
                                }
                                in.bitBuffer = in.bitBuffer << 8 | nextByte;
                                in.bitBufferLen += 8;
                            }
                            in.bufferPos += numBytes;
                        }
                        for (int k = 0; k < 4; k++, j++) {
                            final int bitsLeft = in.bitBufferLen;
                            final int temp = (int)(in.bitBuffer >>> (bitsLeft - 13)) & 0x1FFF;
                            final int quickNumBits = leadTable[temp];
                            // A zero bit count means the 13 bits do not hold a whole code; values
                            // already decoded this round stay stored and the slow path takes over.
                            if (quickNumBits == 0) {
                                break fastPath;
                            }
                            in.bitBufferLen = bitsLeft - quickNumBits;
                            result[j] = valueTable[temp];
                        }
                        continue;
                    }
                    if (j >= end) {
                        j = end;
                        continue partitions;
                    }
                    // Slow path for one residual: count zeros up to a 1 as the quotient, append
                    // riceParam low bits, then undo the zigzag mapping.
                    long rawValue = 0;
                    while (in.readUint(1) == 0) {
                        if (rawValue >= limit) {
                            ErrorLog.invalidData("Residual value too large");
                            return;
                        }
                        rawValue += 1;
                    }
                    rawValue = (rawValue << riceParam) | in.readUint(riceParam);
                    // Zigzag decoding maps even raw values to positives and odd ones to negatives:
                    // raw 4 gives 2 and raw 5 gives -3.
                    result[j] = (rawValue >>> 1) ^ -(rawValue & 1);
                    j++;
                }
            }
        }
    }

    /**
     * Turns residuals into samples in place from index order on: each sample adds its residual to
     * the weighted sum of the previous order samples, arithmetically shifted right by shift. For
     * fixed order 2 with samples 10 and 12 and residual 1, the prediction 2*12 - 10 = 14 gives 15.
     */
    public final void restoreLpc(long[] result, int[] coefficients, int bitsPerSample, int shift) {
        Objects.requireNonNull(result);
        Objects.requireNonNull(coefficients);

        if (result.length < blockSize) {
            ResolveContext.invalidArgument();
            return;
        }
        if (bitsPerSample < 1 || bitsPerSample > 33) {
            ResolveContext.invalidArgument();
            return;
        }
        if (shift < 0 || shift > 63) {
            ResolveContext.invalidArgument();
            return;
        }

        // Create shortcuts
        int order = coefficients.length;
        // Sample range for bitsPerSample signed bits; 16 bits give -32768 to 32767.
        final long loBound = -1L << (bitsPerSample - 1);
        final long hiBound = -(loBound + 1);

        // Perform the LPC prediction
        for (int i = order; i < blockSize; i++) {
            long sum = 0;
            for (int j = 0; j < order; j++) {
                sum += result[i - 1 - j] * coefficients[j];
            }
            sum = result[i] + (sum >> shift);
            // An out-of-range sample is reported and restoring stops, leaving later entries as
            // residuals.
            if (!(loBound <= sum && sum <= hiBound)) {
                ErrorLog.invalidData("Post-LPC result exceeds bit depth");
                break;
            }
            result[i] = sum;
        }
    }

    /**
     * ORs configuration-change bits into count, so count gathers every configuration any read
     * attribute depends on.
     */
    public final void orFlags(int flags) {
        this.count |= flags;
    }

    /**
     * Reads a color attribute when the parser holds the named attribute: a plain color value
     * becomes a ComplexColorCompat directly, otherwise the referenced resource is inflated with
     * the theme, and an inflation failure is logged and treated as missing.
     */
    public final ComplexColorCompat readComplexColor(
            TypedArray typedArray,
            Resources.Theme theme,
            String attrName,
            int id
    ) {
        if (AppUiUtils.hasAndroidAttribute((XmlResourceParser) input, attrName)) {
            TypedValue tv = new TypedValue();
            typedArray.getValue(id, tv);
            boolean isColorType = tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT;
            if (isColorType) {
                ComplexColorCompat complexColor = new ComplexColorCompat((Shader) null, tv.data);
                orFlags(typedArray.getChangingConfigurations());
                return complexColor;
            }
            final Resources res = typedArray.getResources();
            final int resId = typedArray.getResourceId(id, 0);
            ComplexColorCompat complexColor;
            try {
                complexColor = ComplexColorCompat.inflate(res, resId, theme);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                complexColor = null;
            }
            if (complexColor != null) {
                orFlags(typedArray.getChangingConfigurations());
                return complexColor;
            }
        }
        // Attribute missing or not inflatable: fall back to color 0
        ComplexColorCompat complexColor = new ComplexColorCompat((Shader) null, 0);
        // Every return path records the TypedArray's changing configurations, so the fallback
        // still tracks them.
        orFlags(typedArray.getChangingConfigurations());
        return complexColor;
    }

    /**
     * Returns the float at index when the parser holds the named attribute, else defaultValue, and
     * records changing configurations either way.
     */
    public final float readFloat(TypedArray a, String attrName, int index, float defaultValue) {
        final boolean hasAttr = AppUiUtils.hasAndroidAttribute((XmlResourceParser) this.input, attrName);
        float value = hasAttr ? a.getFloat(index, defaultValue) : defaultValue;
        orFlags(a.getChangingConfigurations());
        return value;
    }

    // The vector drawable parser's state (UiUtils.loadVectorOrBitmapResource): input is the parser,
    // count the changing configurations; these hold the path parser and the stack of open groups.
    public Object pathParser;
    public Object groupStack;
    public int stackSize;

    /** The vector parser's name for orFlags. */
    public final void updateConfig(int flags) {
        orFlags(flags);
    }

    /** The vector parser's name for readFloat. */
    public final float getNamedFloat(TypedArray a, String attrName, int index, float defaultValue) {
        return readFloat(a, attrName, index, defaultValue);
    }

    /** The vector parser's name for readComplexColor. */
    public final ComplexColorCompat getNamedComplexColor(TypedArray typedArray, Resources.Theme theme, String attrName, int id) {
        return readComplexColor(typedArray, theme, attrName, id);
    }
}

/*
 * Presents a range of a byte array as a byte string without copying: the array is kept by
 * reference and every access adds offset to the index. Substrings share the same array.
 * Comparisons against other array-backed kinds compare ranges directly.
 */
package unnamed;

public final class ByteArraySlice extends AbstractHandler {
    public final byte[] bytes;
    public final int length;
    public final int offset;

    public ByteArraySlice(byte[] bArr, int i, int i2) {
        super();
        // Validates that offset plus length lies within the array before storing them.
        ByteStrings.checkRange(i, i + i2, bArr.length);
        this.bytes = bArr;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final byte byteAt(int i) {
        return this.bytes[this.offset + i];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final AbstractHandler substring(int i, int i2) {
        int checkRange = ByteStrings.checkRange(i, i2, this.length);
        // The checked length becomes the new length. A zero-length range returns the shared EMPTY
        // instance instead of a new slice.
        return checkRange == 0 ? ByteStrings.EMPTY : new ByteArraySlice(this.bytes, this.offset + i, checkRange);
    }

    @Override
    public final void copyTo(int i, byte[] bArr) {
        // Copies the first i bytes of the slice into the start of bArr.
        System.arraycopy(this.bytes, this.offset, bArr, 0, i);
    }

    @Override
    public final void writeTo(ByteOutput byteOutput) {
        byteOutput.write(this.bytes, this.offset, this.length);
    }

    @Override
    public final boolean equalsByteString(ByteStrings byteStrings) {
        if (!(byteStrings instanceof ArrayByteString) && !(byteStrings instanceof ByteArraySlice)) {
            // Other kinds compare themselves against this slice, so each comparison runs in the
            // class that knows its own layout.
            return byteStrings.equalsByteString(this);
        }
        int i = this.offset;
        int i2 = this.length;
        if (i2 > byteStrings.size()) {
            throw new IllegalArgumentException("Length too large: " + i2 + i2);
        } else if (i2 > byteStrings.size()) {
            throw new IllegalArgumentException("Ran off end of other: 0, " + i2 + ", " + byteStrings.size());
        } else if (byteStrings instanceof ArrayByteString) {
            return ByteStrings.rangeEquals(i, 0, i2, this.bytes, ((ArrayByteString) byteStrings).bytes);
        } else {
            if (!(byteStrings instanceof ByteArraySlice)) {
                return byteStrings.substring(0, i2).equals(substring(i, i2 + i));
            }
            ByteArraySlice byteArraySlice = (ByteArraySlice) byteStrings;
            // Both sides are arrays with offsets, so the range compare reads each one from its own
            // offset.
            return ByteStrings.rangeEquals(i, byteArraySlice.offset, i2, this.bytes, byteArraySlice.bytes);
        }
    }

    @Override
    public final int partialHash(int i, int i2) {
        return ByteHashing.partialHash(i, this.offset, i2, this.bytes);
    }
}

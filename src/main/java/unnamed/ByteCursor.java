/*
 * Reads and writes little-endian integers of one to eight bytes in a byte array at a moving
 * position, and each call advances position by the number of bytes it used.
 */
package unnamed;

public final class ByteCursor {

    public final byte[] buffer;
    public int position;

    public ByteCursor(int size, byte kind) {
        switch (kind) {
            case 3:
                this.buffer = new byte[size];
                break;
            default:
                this.buffer = new byte[size];
                position = 0;
                break;
        }
    }

    public ByteCursor(int index, byte[] array) {
        this.buffer = array;
        this.position = index;
    }

    public ByteCursor(byte[] array) {
        // Calling getClass makes a null array throw NullPointerException at once; position starts
        // at 0.
        array.getClass();
        this.buffer = array;
    }

    public final long readLittleEndian(int size) {
        long result = 0;
        for (int i = 0; i < size; i++) {
            // Byte i is masked to 0..255 and shifted to bit 8*i, so the bytes 0x34, 0x12 read with
            // size 2 give 0x1234.
            result |= (buffer[position + i] & 0xffL) << (8 * i);
        }
        position += size;
        return result;
    }

    public final void writeLittleEndian(int size, long value) {
        for (int i = 0; i < size; i++) {
            buffer[position + i] = (byte) ((value >> (8 * i)) & 0xff);
        }
        position += size;
    }

    public final void writeByte(int value) {
        writeLittleEndian(1, (long) value);
    }
}

/*
 * In-memory readable source over the UTF-8 bytes of a string, with a cursor that only moves
 * forward. Every member locks on the instance, so position, remaining checks and reads from
 * several threads see one consistent cursor. flush and close take the lock but change nothing, so
 * the data stays readable after close.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class ByteArraySource implements ReadableSource {

    public final byte[] data;
    public int position;

    public ByteArraySource(String str) {
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        this.data = bytes;
    }

    @Override
    public final long getSize() {
        long length;
        synchronized (this) {
            length = this.data.length;
        }
        return length;
    }

    @Override
    public final long getPosition() {
        long j;
        synchronized (this) {
            j = this.position;
        }
        return j;
    }

    @Override
    public final boolean hasRemaining() {
        boolean z;
        synchronized (this) {
            z = this.position < this.data.length;
        }
        return z;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) {
        synchronized (this) {
            // Rejects a count that would run past the end of the caller's array when starting at
            // offset i.
            if (!(i2 <= bArr.length - i)) {
                throw new IllegalArgumentException("Buffer length too small.");
            }
            if (i2 != 0 && this.position != this.data.length) {
                // Copies no more than what is left; with 5 bytes, position 3 and a request of 10,
                // min is 2 and the position ends at 5.
                int min = Math.min(i2, this.data.length - this.position);
                int i3 = 0;
                while (i3 < min) {
                    bArr[i + i3] = this.data[this.position];
                    i3++;
                    this.position++;
                }
                return min;
            }
            // A zero-length request or a source already at its end returns 0 rather than -1.
            return 0;
        }
    }

    @Override
    public final void flush() {
        synchronized (this) {
        }
    }

    @Override
    public final void close() {
        synchronized (this) {
        }
    }
}

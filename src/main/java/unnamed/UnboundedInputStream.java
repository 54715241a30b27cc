/*
 * Passes every read, skip and close straight to the wrapped stream. available() reports remaining,
 * which starts at 1 << 30 (1073741824) and only changes, to 0, when any read returns -1. Skips and
 * partial reads never lower it, so it states no real byte count.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class UnboundedInputStream extends InputStream {
    public final InputStream wrapped;
    public int remaining = 1 << 30;

    public UnboundedInputStream(InputStream wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final int available() {
        return this.remaining;
    }

    @Override
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public final int read() throws IOException {
        int single = this.wrapped.read();
        if (single == -1) this.remaining = 0;
        return single;
    }

    @Override
    public final long skip(long count) throws IOException {
        return this.wrapped.skip(count);
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        int multiple = this.wrapped.read(buffer);
        if (multiple == -1) this.remaining = 0;
        return multiple;
    }

    @Override
    public final int read(byte[] data, int offset, int length) throws IOException {
        int multiple = this.wrapped.read(data, offset, length);
        if (multiple == -1) this.remaining = 0;
        return multiple;
    }
}

/*
 * Reads bytes from a shared file handle into a segmented buffer, starting at this source's own
 * position and moving that position forward by the bytes each read returns. Several sources can
 * share one handle. close lowers the handle's open count under its lock, and the underlying file
 * is closed only when the count reaches zero and the handle is marked to close when unused. Each
 * read seeks the shared file before reading, so reads synchronize on the handle.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSource implements ByteSource {
    public final FileHandle fileHandle;

    public boolean closed;

    public long position;

    public FileSource(FileHandle fileHandle, long j) {
        this.fileHandle = fileHandle;
        this.position = j;
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() throws IOException {
        FileHandle fileHandle = this.fileHandle;
        // A second close returns here, so each source lowers the open count at most once.
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock lock = fileHandle.lock;
        lock.lock();
        try {
            int i = fileHandle.openCount - 1;
            fileHandle.openCount = i;
            if (i != 0) {
                return;
            }
            if (!fileHandle.closeWhenUnused) {
                return;
            }
        } finally {
            lock.unlock();
        }
        // The file is closed after the lock is released but while synchronized on the handle, so
        // the close cannot fall between another reader's seek and read.
        synchronized (fileHandle) {
            fileHandle.file.close();
        }
    }

    @Override
    public final long read(long j, ByteBuffer2 sink) {
        try {
            sink.getClass();
            if (!(!this.closed)) {
                Logger2.requireOpen("closed");
                return 0L;
            }
            FileHandle fileHandle = this.fileHandle;
            long position = this.position;
            if (j >= 0) {
                // j2 is the end offset: with position 100 and byteCount 50, reading stops at
                // offset 150, taking at most 8192 minus the tail's limit bytes per pass.
                long j2 = j + position;
                long offset = position;
                long result;
                while (true) {
                    if (offset < j2) {
                        Segment tail = sink.writableSegment(1);
                        byte[] data = tail.data;
                        int limit = tail.limit;
                        int min = (int) Math.min(j2 - offset, 8192 - limit);
                        int i;
                        synchronized (fileHandle) {
                            data.getClass();
                            fileHandle.file.seek(offset);
                            i = 0;
                            // The loop fills min bytes. At end of file, i keeps the bytes read so
                            // far in this pass, or becomes -1 if this pass read none.
                            while (i < min) {
                                int read = fileHandle.file.read(data, limit + i, min - i);
                                if (read != -1) {
                                    i += read;
                                    continue;
                                }
                                if (i == 0) {
                                    i = -1;
                                }
                                break;
                            }
                        }
                        if (i != -1) {
                            tail.limit += i;
                            long j3 = i;
                            offset += j3;
                            sink.size += j3;
                            continue;
                        }
                        // A tail segment left empty by this read is unlinked and returned to the
                        // pool, so the sink does not keep an empty segment.
                        if (tail.pos == tail.limit) {
                            sink.head = tail.next();
                            SegmentPool.recycle(tail);
                        }
                        // -1 is returned only when end of file comes before any byte was read. A
                        // partial read returns the bytes it got.
                        if (position == offset) {
                            result = -1L;
                            break;
                        }
                    }
                    result = offset - position;
                    break;
                }
                // Only a non-negative count moves the stored position, so end of file leaves it
                // unchanged.
                if (result != -1L) {
                    this.position += result;
                }
                return result;
            }
            Logger2.requireArgument(Helpers.concatLong("byteCount < 0: ", j));
            return 0L;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

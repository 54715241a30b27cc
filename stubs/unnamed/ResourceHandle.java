package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** STAND-IN for a handle on a library resource (PathLambda kind 26): closing it closes what it holds, once. */
public final class ResourceHandle {
    private final Closeable resource;
    private boolean closed;

    public ResourceHandle(Closeable resource) {
        this.resource = resource;
    }

    public void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        try {
            this.resource.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

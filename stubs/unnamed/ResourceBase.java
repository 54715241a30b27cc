package unnamed;

/**
 * STAND-IN: the base of a library's shared resources (RefCounter, TickTimer, SequentialCloser):
 * close, release and reset do nothing unless a subclass says otherwise.
 */
public abstract class ResourceBase {
    public void close() {
    }

    public void release() {
    }

    public void reset() {
    }
}

/*
 * Resource that closes two others in turn, first and then second. second is closed in a finally
 * block, so it is closed even when closing first throws.
 */
package unnamed;

public final class SequentialCloser extends ResourceBase {
    public final ResourceBase first;
    public final ResourceBase second;

    public SequentialCloser(ResourceBase first, ResourceBase second) {
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.ResourceBase
    public final void close() {
        ResourceBase resourceBase = this.second;
        try {
            this.first.close();
        } finally {
            // If both closes throw, the exception from second replaces the one from first.
            resourceBase.close();
        }
    }
}

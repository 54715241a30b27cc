package unnamed;

/**
 * STAND-IN: the key a library's shared resource is looked up by (RefCounter's `resourceKey`); one
 * key per kind.
 */
public final class ResourceKey {
    public final byte kind;

    public ResourceKey(byte kind) {
        this.kind = kind;
    }
}

package unnamed;

/**
 * STAND-IN: kotlinx's sharing configuration (SharingConfig, kind 11 of an R8-merged class): the
 * upstream flow and the context the sharing coroutine runs in.
 */
public final class SharingConfig {
    public final Object upstream;
    public final Object context;
    public final byte kind;

    public SharingConfig(Object upstream, Object context, byte kind) {
        this.upstream = upstream;
        this.context = context;
        this.kind = kind;
    }
}

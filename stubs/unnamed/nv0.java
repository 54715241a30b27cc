package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * STAND-IN for the lambda class R8 merged as nv0, with the one kind the first commit makes: 13,
 * a lazy grid's default item span (ComposeHostView2.DEFAULTS): one cell, Compose's GridItemSpan(1)
 * packed as the long 1.
 */
public final class nv0 implements Function2 {
    public final byte kind;

    public nv0(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object spanScope, Object index) {
        return 1L;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * STAND-IN: the block FocusTargetNode runs under observeReads: it reads the pinnable container
 * provided around the node into holder. The stand-in's lazy lists provide none, so it is null.
 */
public final class ContainerReader implements Function0 {
    public final Holder holder;
    public final Object node;
    public final byte kind;

    public ContainerReader(Holder holder, Object node, byte kind) {
        this.holder = holder;
        this.node = node;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.holder.value = null;
        return Unit.INSTANCE;
    }
}

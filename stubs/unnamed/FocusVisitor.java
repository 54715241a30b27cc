package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * STAND-IN: the visitors the focusable nodes pass to NodeTraversal.traverseChildren (kinds 0 and
 * 2): the first pinnable handle met is kept in ref and the walk stops there.
 */
public final class FocusVisitor implements Function1 {
    public final Ref.ObjectRef ref;
    public final Object owner;
    public final byte kind;

    public FocusVisitor(Ref.ObjectRef ref, Object owner, byte kind) {
        this.ref = ref;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object node) {
        if (node instanceof PinHandle) {
            this.ref.element = node;
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}

package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound references to a drill session's handlers without argument, by kind: 23
 * customBackActionForSavedQuickCustomDrill (the back handler of a saved quick custom drill).
 */
public final class BoundActionRef extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public BoundActionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((DrillSession) this.receiver).customBackActionForSavedQuickCustomDrill();
    }
}

package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The custom program screen's menu handler (MenuActionLambda 0 registers it while the screen is
 * active): a bound reference to the view model's onMenuAction, which answers whether the screen
 * took the menu item (as BoundFunctionRef 11 for a drill session).
 */
public final class ProgramMenuRef extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public ProgramMenuRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return ((CustomProgramViewModel) this.receiver).onMenuAction((AppMenuItem) item);
    }
}

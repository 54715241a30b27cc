package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound references to a drill session's one-argument handlers, by kind: 9 onSwipe (a swipe
 * direction), 10 onKeyUp (a KeyEvent), 11 onMenuAction (a menu item). Each answers whether the
 * session took the event.
 */
public final class BoundFunctionRef extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public BoundFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        DrillSession session = (DrillSession) this.receiver;
        switch (this.kind) {
            case 9:
                return session.onSwipe(argument);
            case 10:
                return session.onKeyUp((KeyEvent) argument);
            default:
                return session.onMenuAction(argument);
        }
    }
}

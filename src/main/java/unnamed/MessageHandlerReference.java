package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The drill scheduler's listener: a bound reference to DrillSession.handleMessage (kind 8, the
 * only one made).
 */
public final class MessageHandlerReference extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public MessageHandlerReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object message) {
        ((DrillSession) this.receiver).handleMessage((DrillMessage) message);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A navigation action run by the session (EditorSession.runInSnapshot): kind 0 goes back home,
 * leaving MAIN alone on the stack.
 */
public final class PopAction implements Function0 {
    public final EditorSession session;
    public final byte kind;

    public PopAction(EditorSession session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        session.resetStack();
        return Unit.INSTANCE;
    }
}

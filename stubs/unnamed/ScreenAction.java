// Stand-in (merged Compose foundation code; see README "Stand-ins"): the gesture jobs of a text
// field's selection (tap, long press and drag selection, touch mode), launched by CloudSyncCoroutine
// kinds 11 and 12 on the field's pointer-input scope. No file builds those kinds and the host has
// no text selection, so each job ends at once.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScreenAction implements Function2<Object, Object, Object> {
    public final Object state;
    public final Object scope;
    public final Object callback;
    public final byte kind;

    public ScreenAction(ScreenState state, SessionScope scope, Continuation continuation, byte kind) {
        this((Object) state, (Object) scope, (Object) null, kind);
    }

    public ScreenAction(SessionScope scope, ScreenState state, Continuation continuation) {
        this((Object) state, (Object) scope, (Object) null, (byte) 3);
    }

    /** Kind 29: the field's job with its focus callback. */
    public ScreenAction(ScreenState state, SessionScope scope, LambdaWrap callback, Continuation continuation, byte kind) {
        this((Object) state, (Object) scope, (Object) callback, kind);
    }

    private ScreenAction(Object state, Object scope, Object callback, byte kind) {
        this.state = state;
        this.scope = scope;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return Unit.INSTANCE;
    }
}

// Stand-in (merged Compose foundation code; see README "Stand-ins"): the callback CloudSyncCoroutine
// kind 11 hands to its text field's gesture jobs (kind 27: the node's request to take focus). The
// host has no focus system, so it does nothing.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LambdaWrap implements Function0<Unit> {
    public final ScreenState state;
    public final EditorViewModel owner;
    public final byte kind;

    public LambdaWrap(ScreenState state, EditorViewModel owner, byte kind) {
        this.state = state;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

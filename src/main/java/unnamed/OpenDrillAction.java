package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A navigation action run by the session: kind 7 continues the last drill, on a stack reset to MAIN
 * with the entries the drill needs below it (its level or program screens).
 */
public final class OpenDrillAction implements Function0 {
    public final EditorSession session;
    public final LastDrillObject target;
    public final byte kind;

    public OpenDrillAction(EditorSession session, LastDrillObject target, byte kind) {
        this.session = session;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        session.resetStack();
        session.navigateRoute(target.screen, null, target.args, 0, target.entriesToAdd);
        return Unit.INSTANCE;
    }
}

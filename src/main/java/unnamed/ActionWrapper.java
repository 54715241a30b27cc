package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action around a flag: kind 1 opens custom training from the navigation session (flag: check
 * that training is set up, EditorSession.openTraining); kind 3 is the click of a toggle row, which
 * runs the row's action.
 */
public final class ActionWrapper implements Function0 {
    public final Object target;
    public final boolean flag;
    public final byte kind;

    public ActionWrapper(Object target, boolean flag, byte kind) {
        this.target = target;
        this.flag = flag;
        this.kind = kind;
    }

    public ActionWrapper(boolean flag, Object target, byte kind) {
        this(target, flag, kind);
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            ((EditorSession) target).openTraining(null, flag);
        } else {
            ((Function0) target).invoke();
        }
        return Unit.INSTANCE;
    }
}

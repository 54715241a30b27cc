package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A drill whose config can't be drawn from (several clefs with several key signatures, or several
 * clefs with a key signature other than C major: kinds 5 and 6) closes its screen, as a drill
 * with an invalid configuration does (DrillState.prepareQuestions).
 */
public final class PreloadCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
    public final String drillId;
    public final byte kind;

    public PreloadCoroutine(String drillId, Continuation continuation, byte kind) {
        this.drillId = drillId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        EditorSessions.close(AppContainer.shared.editorSession, 0, this.drillId, 5);
        return Unit.INSTANCE;
    }
}

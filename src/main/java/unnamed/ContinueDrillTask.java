package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** After an answer that does not end the drill: the next question (DrillState.prepareQuestions). */
public final class ContinueDrillTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DrillState state;
    public final byte kind;

    public ContinueDrillTask(DrillState state, Continuation continuation, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        this.state.prepareQuestions();
        return Unit.INSTANCE;
    }
}

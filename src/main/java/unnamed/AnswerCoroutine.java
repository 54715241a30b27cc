package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Hands a checked answer to the drill on the main thread (DrillState.processAnswer): kind 0 from
 * an answer with an accidental, 1 from a natural note, 2 from a transposed one. The answer is
 * stamped with the time it was given (uptime milliseconds); an answer never times out here.
 */
public final class AnswerCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DrillState state;
    public final boolean correct;
    public final long answerTime;
    public final byte kind;

    public AnswerCoroutine(DrillState state, boolean correct, long answerTime, Continuation continuation, byte kind) {
        this.state = state;
        this.correct = correct;
        this.answerTime = answerTime;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        this.state.processAnswer(this.answerTime, this.correct, false);
        return Unit.INSTANCE;
    }
}

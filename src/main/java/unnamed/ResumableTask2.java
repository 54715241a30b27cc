package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * After each answer (DrillState.processAnswer): the answer goes into the drill's details by clef
 * and note (ScoreData.items, the results' "items").
 */
public final class ResumableTask2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DrillState state;
    public final ItemEntry question;
    public final DrillConfig drillConfig;
    public final boolean correct;

    public ResumableTask2(DrillState state, ItemEntry question, DrillConfig drillConfig, boolean correct, Continuation continuation) {
        this.state = state;
        this.question = question;
        this.drillConfig = drillConfig;
        this.correct = correct;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        this.state.score.recordAnswer(this.question.clef, this.question.note, this.correct);
        return Unit.INSTANCE;
    }
}

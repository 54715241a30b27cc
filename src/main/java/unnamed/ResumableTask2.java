package unnamed;

import android.content.res.Resources;

import com.zalberio.completetrainerapps.api.data.APIUser;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * After each answer (DrillState.processAnswer): the answer goes into the drill's details by clef
 * and note (ScoreData.items, the results' "items"). Kind 19 is QueuedTask kind 18's task (the
 * resources, the user and the account screen's view model): the name editor (NameEditor.edit).
 */
public final class ResumableTask2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DrillState state;
    public final ItemEntry question;
    public final DrillConfig drillConfig;
    public final boolean correct;
    public final byte kind;
    public Resources resources;
    public APIUser user;
    public Object callback;

    public ResumableTask2(DrillState state, ItemEntry question, DrillConfig drillConfig, boolean correct, Continuation continuation) {
        this.state = state;
        this.question = question;
        this.drillConfig = drillConfig;
        this.correct = correct;
        this.kind = 0;
    }

    public ResumableTask2(Resources resources, APIUser user, Object callback, Continuation continuation, byte kind) {
        this.state = null;
        this.question = null;
        this.drillConfig = null;
        this.correct = false;
        this.kind = kind;
        this.resources = resources;
        this.user = user;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        if (this.kind == 19) {
            return NameEditor.edit(this.resources, this.user, (AccountViewModel) this.callback, continuation);
        }
        this.state.score.recordAnswer(this.question.clef, this.question.note, this.correct);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A view model's work when its screen becomes active (ComposeBlock's route listeners; kinds 9
 * ScreenStateHolder, 18 ItemHolder; as ScreenJob 3 LevelChapterViewModel, 8 SignInHandler). The
 * first commit holds no body for these kinds (the loaders they start are not in it), so the task
 * ends without work.
 */
public class ScreenTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String screenId;
    public final Object owner;
    public final Continuation completion;
    public final byte kind;

    public ScreenTask(String screenId, Object owner, Continuation completion, byte kind) {
        this.screenId = screenId;
        this.owner = owner;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}

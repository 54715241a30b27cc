package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The drill screen's critical background work, by kind. Kind 1 ("DrillState.onInactive", when
 * the drill screen stops): the achievements are checked against the progress stored so far
 * (AchievementManager.checkAchievements), as B's drill screen moved its achievements on when it
 * stopped.
 */
public final class DrillStateCoroutine implements Function1<Continuation<? super Boolean>, Object> {
    public final int kind;

    public DrillStateCoroutine(int kind, Continuation continuation) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Continuation<? super Boolean> continuation) {
        if (this.kind == 1) {
            AchievementManager.checkAchievements();
        }
        return Boolean.TRUE;
    }
}

package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged suspend bodies over a leaderboard's view model, chosen by kind. Kind 2: the screen's
 * pull to refresh: the scores are loaded again, with the progress shown.
 */
public final class LeaderboardRefresh implements Function1<Object, Object> {
    public final CustomProgramViewModel3 viewModel;
    public final byte kind;

    public LeaderboardRefresh(CustomProgramViewModel3 viewModel, Continuation continuation, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    /** continuation: the refresh's coroutine. */
    @Override
    public Object invoke(Object continuation) {
        return this.viewModel.loadScores(true, (Continuation) continuation);
    }
}

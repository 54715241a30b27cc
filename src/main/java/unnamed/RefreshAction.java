package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged suspend bodies over the leaderboard's view model, chosen by kind. Kind 3: the
 * leaderboard screen's pull to refresh: the board is loaded again.
 */
public final class RefreshAction implements Function1<Object, Object> {
    public final LeaderboardViewModel viewModel;
    public final byte kind;

    public RefreshAction(LeaderboardViewModel viewModel, Continuation continuation, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object continuation) {
        this.viewModel.refresh();
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The drill results screen's screen events (CloudSyncCoroutine kind 7 observes them once the
 * results are set up). Kind 1, the screen shows: its back handler is registered under the screen's
 * uid; back then first ends the processing state (ActionRunner kind 20) and otherwise goes on as
 * usual. Kind 2, another screen is in front: the handler is removed.
 */
public final class LifecycleHandler implements Function3 {
    public final DrillResultViewModel viewModel;
    public final byte kind;

    public LifecycleHandler(DrillResultViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object route, Object screen, Object args) {
        ScreenHandlers backHandlers = AppContainer.getShared().backHandlers();
        if (this.kind == 1) {
            backHandlers.register(this.viewModel.uid, new ActionRunner(0, this.viewModel, DrillResultViewModel.class, "onBackPressed", "onBackPressed()Z", 0, (byte) 20));
        } else {
            backHandlers.unregister(this.viewModel.uid);
        }
        return Unit.INSTANCE;
    }
}

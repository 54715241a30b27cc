package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The drill results screen's back action (DrillNumberHeader, kind 1): the view model's startDrill
 * (open details are closed first; else, while the app is not busy, the screen is left).
 */
public final class ModelAction implements Function0<Unit> {
    public final DrillResultViewModel viewModel;
    public final byte kind;

    public ModelAction(DrillResultViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.viewModel.startDrill();
        return Unit.INSTANCE;
    }
}

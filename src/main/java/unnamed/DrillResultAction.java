package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action of the drill results (MultiCaseComposable case 2 makes kind 3): kind 3, the "more
 * details" link, shows the run's details in place of the score (the view model's processing flag,
 * which the screen's back clears first: DrillResultViewModel.startDrill).
 */
public final class DrillResultAction implements Function0 {
    public final DrillResultViewModel viewModel;
    public final byte kind;

    public DrillResultAction(DrillResultViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.viewModel.setProcessing(true);
        return Unit.INSTANCE;
    }
}

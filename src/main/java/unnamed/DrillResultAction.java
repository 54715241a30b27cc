package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action of the drill results (MultiCaseComposable case 2 makes kind 3, the MORE DETAILS link;
 * the first commit holds no class of this name). The results' link belongs to the DRILL_RESULTS
 * work (part drill), which gives kind 3 its job; until then nothing composes case 2 and the action
 * does nothing.
 */
public final class DrillResultAction implements Function0<Unit> {
    private final DrillResultViewModel viewModel;
    private final byte kind;

    public DrillResultAction(DrillResultViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

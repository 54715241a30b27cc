package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A setting of the custom-program editor changed: 0 stars, 1 required stars (the slider's
 * value), 2 free progression (the program's progressive unlocking is its opposite), 3 display
 * progression, 4 with chapters, 5 scoring, 6 leaderboards.
 */
public final class ToggleCallback implements Function1<Object, Unit> {
    public final CustomProgramViewModel2 viewModel;
    public final byte kind;

    public ToggleCallback(CustomProgramViewModel2 viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        this.viewModel.setProgramData(this.viewModel.getProgramData().withSetting(this.kind, value));
        return Unit.INSTANCE;
    }
}

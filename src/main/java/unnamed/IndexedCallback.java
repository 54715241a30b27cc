package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A colour swatch of the custom-program editor (kind 25): the program takes that colour. */
public final class IndexedCallback implements Function0<Unit> {
    public final CustomProgramViewModel2 viewModel;
    public final ProgramColor color;
    public final byte kind;

    public IndexedCallback(CustomProgramViewModel2 viewModel, ProgramColor color, byte kind) {
        this.viewModel = viewModel;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.viewModel.setColor(this.color);
        return Unit.INSTANCE;
    }
}

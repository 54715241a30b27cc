package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged lambdas, chosen by kind. Kind 23 (one argument): the slider's "value change finished"
 * when its row gives none (ParameterizedContent): nothing to do. Kind 25 (no argument): a colour
 * swatch of the custom-program editor: the program takes that colour.
 */
public final class IndexedCallback implements Function0<Unit>, Function1<Object, Unit> {
    public final CustomProgramViewModel2 viewModel;
    public final ProgramColor color;
    public final byte kind;

    public IndexedCallback(byte kind) {
        this(null, null, kind);
    }

    public IndexedCallback(CustomProgramViewModel2 viewModel, ProgramColor color, byte kind) {
        this.viewModel = viewModel;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (this.kind != 25) {
            throw new IllegalStateException("no lambda of kind " + this.kind);
        }
        this.viewModel.setColor(this.color);
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Object value) {
        if (this.kind != 23) {
            throw new IllegalStateException("no lambda of kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The lesson wizard's root layer (kind 1). The first commit sets none of the layer's properties
 * here, so they stay at their defaults.
 */
public final class AppLayouts implements Function1 {
    public final WizardState state;
    public final byte kind;

    public AppLayouts(WizardState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}

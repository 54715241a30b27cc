package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * STAND-IN: R8-merged no-argument lambdas, chosen by kind. Kind 23: a list menu's action when its
 * caller gives none (AppUiUtils.listMenuContent): nothing to do.
 */
public final class FactoryLambda implements Function0<Unit> {
    public final byte kind;

    public FactoryLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 23:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no lambda of kind " + this.kind);
        }
    }
}

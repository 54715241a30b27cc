package unnamed;

import androidx.compose.runtime.saveable.SaveableStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN: merged one-argument lambdas over a saveable state holder, chosen by kind. Kind 1: an
 * entry popped from the back stack (its key) loses its saved state (BoundState.onPop).
 */
public final class ValueSupplier implements Function1<Object, Unit> {
    public final SaveableStateHolder holder;
    public final byte kind;

    public ValueSupplier(SaveableStateHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object key) {
        switch (this.kind) {
            case 1:
                this.holder.removeState(key);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no lambda of kind " + this.kind);
        }
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged side effects, chosen by kind. Kind 23: a kept value moves to the composition's current
 * saveable registry (CommonUtilsKt.rememberKeyed): it leaves the old one and registers there.
 */
public final class ResubscribeAction implements Function0<Unit> {
    public final SaveableHolder holder;
    public final SaveableRegistry registry;
    public final byte kind;

    public ResubscribeAction(SaveableHolder holder, SaveableRegistry registry, byte kind) {
        this.holder = holder;
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (this.holder.registry != null) {
            this.holder.registry.unregisterProvider(this.holder.key, this.holder);
        }
        this.holder.registry = this.registry;
        if (this.registry != null) {
            this.registry.registerProvider(this.holder.key, this.holder);
        }
        return Unit.INSTANCE;
    }
}

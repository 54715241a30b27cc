/*
 * Deferred action that refreshes PromptStore for the stored PromptType with argument 14 and
 * returns Unit. Kinds 0, 1 and any other value all run the same call.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateRefreshTask implements Function0 {
    public final byte kind;
    public final PromptType state;

    /**
     * kind is stored only to choose a switch branch in invoke.
     */
    public StateRefreshTask(PromptType state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PromptType state = this.state;
        switch (kind) {
            case 0: {
                Lazy lazyStore = PromptStore.store;
                PromptStore.refresh(state, 14);
                return unit;
            }
            case 1: {
                Lazy lazyStore = PromptStore.store;
                PromptStore.refresh(state, 14);
                return unit;
            }
            default: {
                Lazy lazyStore = PromptStore.store;
                PromptStore.refresh(state, 14);
                return unit;
            }
        }
    }
}

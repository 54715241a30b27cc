package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A tap on the wizard's picture (kind 0 wide layout, 1 narrow): on to the next page, as next does. */
public final class NavigateLambda implements Function0 {
    public final WizardState state;
    public final byte kind;

    public NavigateLambda(WizardState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.goToNextPage();
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The lesson wizard's page position (kind 0 wide layout, 1 narrow): the pager's page plus its
 * offset to the next one, read by the picture's layers (WizardCloudLayout.drawWizard) to move the
 * clouds and hide the picture on special pages.
 */
public final class NavigateLambda implements Function0 {
    public final WizardState state;
    public final byte kind;

    public NavigateLambda(WizardState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.state.pageState.getCurrentPage() + this.state.pageState.getCurrentPageOffsetFraction();
    }
}

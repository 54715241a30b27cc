package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A wizard page's layer (kind 1): opaque on the current page, fading out with its distance from
 * it (isWide is the layout the page was composed for).
 */
public final class PagePaddingLambda implements Function1 {
    public final byte kind;
    public final int page;
    public final WizardState state;
    public final boolean isWide;

    public PagePaddingLambda(byte kind, int page, WizardState state, boolean isWide) {
        this.kind = kind;
        this.page = page;
        this.state = state;
        this.isWide = isWide;
    }

    @Override
    public final Object invoke(Object scope) {
        DelayedValue pager = this.state.pageState;
        float distance = Math.abs(pager.getCurrentPage() - this.page + pager.getCurrentPageOffsetFraction());
        ((GraphicsLayerScope) scope).setAlpha(1.0F - Math.min(distance, 1.0F));
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Graphics-layer blocks (Function1 of a GraphicsLayerScope). Kind 13: the lesson wizard's whole
 * picture, hidden on the special pages (which take the picture's space, see OnboardingWizard's page
 * padding) and faded between a special page and a plain one as the pager moves.
 */
public final class WizardCallback implements Function1 {
    public final List steps;
    public final Function0 pagePosition;
    public final byte kind;

    public WizardCallback(List steps, Function0 pagePosition, byte kind) {
        this.steps = steps;
        this.pagePosition = pagePosition;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        float position = ((Number) this.pagePosition.invoke()).floatValue();
        int page = (int) Math.floor(position);
        float fraction = position - page;
        float alpha = visibility(page) * (1.0F - fraction) + visibility(page + 1) * fraction;
        ((GraphicsLayerScope) scope).setAlpha(alpha);
        return Unit.INSTANCE;
    }

    private float visibility(int page) {
        if (page < 0 || page >= this.steps.size()) {
            return 1.0F;
        }
        return ((OptionalPair) this.steps.get(page)).isSpecial() ? 0.0F : 1.0F;
    }
}

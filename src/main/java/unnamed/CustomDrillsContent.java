package unnamed;

import android.content.res.Resources;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The custom training screen's content (TensorUtils.composeCustomDrillsList): its cards (the quick
 * drills' and the programs', with their edit-mode buttons) as the card screens show them
 * (CardsContent), at the sizes of the screen's SizeResolver. The other values the screen hands
 * over (the card column's offset, the dark flag, the route, the view model, the resources, the
 * window metrics, the edit-mode flag) are kept for the cards' actions; the list reads none of them.
 */
public final class CustomDrillsContent implements Function2<Composer, Integer, Unit> {
    public final List cards;
    public final float offset;
    public final boolean flag;
    public final String route;
    public final SuspendSourceD viewModel;
    public final Resources resources;
    public final PaddingProvider metrics;
    public final Object editState;

    public CustomDrillsContent(List cards, float offset, boolean flag, String route, SuspendSourceD viewModel,
            Resources resources, PaddingProvider metrics, Object editState) {
        this.cards = cards;
        this.offset = offset;
        this.flag = flag;
        this.route = route;
        this.viewModel = viewModel;
        this.resources = resources;
        this.metrics = metrics;
        this.editState = editState;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        SizeResolver sizes = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);
        return new CardsContent(sizes, this.cards, (byte) 2).invoke(composer, changed);
    }
}

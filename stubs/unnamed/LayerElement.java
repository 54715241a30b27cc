package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * STAND-IN: a lazy list item's fill-the-parent's-width modifier (ScreenContent, the date picker's
 * month page): the item fills the width it is given.
 */
public final class LayerElement implements Modifier {
    /**
     * size is never read; the item fills the incoming max width, unlike Compose's
     * fillParentMaxWidth, which takes the lazy list's own width.
     */
    public final IntCounter size;
    private final Modifier fill = new FillElement(FillElement.HORIZONTAL, 1.0F);

    public LayerElement(IntCounter size) {
        this.size = size;
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return fill.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return fill.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return fill.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return fill.all(predicate);
    }
}

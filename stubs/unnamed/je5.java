package unnamed;

import androidx.compose.ui.Modifier;

/**
 * STAND-IN: the modifier element that hands a lazy layout's prefetch state to nested lazy layouts
 * (ComposeLambdaBody kind 1); it changes no layout here.
 */
public final class je5 implements Modifier.Element {
    public final ScaffoldSlots prefetchState;

    public je5(ScaffoldSlots prefetchState) {
        this.prefetchState = prefetchState;
    }
}

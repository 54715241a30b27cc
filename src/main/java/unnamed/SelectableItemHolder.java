/*
 * A Modifier node that stores each k02 value passed to j0 and reports it to listener when sm2.u
 * over the old and new values is false.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

public final class SelectableItemHolder extends Modifier.Node implements lz1 {
    public k02 selectedItem;
    public Function1 listener;

    @Override
    public final void j0(k02 state) {
        // listener must be set before the first differing value arrives. A repeat of an equal
        // value causes no callback.
        if (!sm2.u(this.selectedItem, state)) {
            this.selectedItem = state;
            this.listener.f(state);
        }
    }
}

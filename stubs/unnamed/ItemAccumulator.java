package unnamed;

import androidx.compose.ui.layout.Placeable;
import java.util.List;

/**
 * STAND-IN for a lazy layout's placement of measured items (PathLambda kind 13): places each
 * placeable of its list at the origin, in order.
 */
public final class ItemAccumulator {
    public final List items;
    public final byte kind;

    public ItemAccumulator(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    public void accumulate(Placeable.PlacementScope scope) {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            Placeable.PlacementScope.place(scope, (Placeable) this.items.get(i), 0, 0);
        }
    }
}

package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The placement block of a layout that measured one child: it places that child at the layout's
 * top start corner (relative to the layout direction). Kinds 0 (ContentPainterNode), 4 and 15
 * (ComposeBlock's layouts of a sized child) are the same block.
 */
public final class PlaceAction implements Function1<Placeable.PlacementScope, Unit> {
    public final Placeable placeable;
    public final byte kind;

    public PlaceAction(Placeable placeable, byte kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Placeable.PlacementScope scope) {
        Placeable.PlacementScope.placeRelative(scope, this.placeable, 0, 0);
        return Unit.INSTANCE;
    }
}

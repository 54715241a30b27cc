package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** STAND-IN (see ContextMenuItems): a menu item's icon content; this stand-in shows no icon. */
public final class IconContent implements Function2<Composer, Integer, Unit> {
    public final MenuItemEntry item;
    public final byte kind;

    public IconContent(MenuItemEntry item, byte kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return Unit.INSTANCE;
    }
}

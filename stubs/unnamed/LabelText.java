package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** STAND-IN (see ContextMenuItems): a menu item's label content, its text. */
public final class LabelText implements Function2<Composer, Integer, Unit> {
    public final MenuItemEntry item;
    public final byte kind;

    public LabelText(MenuItemEntry item, byte kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        BasicTextKt.BasicText(this.item.label, null, null, 0, false, 0, 0, composer, 0, 0xF6);
        return Unit.INSTANCE;
    }
}

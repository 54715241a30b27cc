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

    /** A label from a string resource in a text style (ComposeBlockLambda 3, a clef's label). */
    public static void render(Integer label, androidx.compose.ui.text.TextStyle style, Composer composer, int changed) {
        android.content.res.Resources resources = (android.content.res.Resources) composer.consume(
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalResources);
        BasicTextKt.BasicText(resources.getString(label), null, style, 0, false, 0, 0, composer, 0, 0xF2);
    }
}

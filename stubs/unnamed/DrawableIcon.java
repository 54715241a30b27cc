package unnamed;

import android.graphics.drawable.Drawable;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** STAND-IN (see ContextMenuItems): a classifier item's icon content; this stand-in shows no icon. */
public final class DrawableIcon implements Function2<Composer, Integer, Unit> {
    public final Drawable drawable;
    public final byte kind;

    public DrawableIcon(Drawable drawable, byte kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return Unit.INSTANCE;
    }
}

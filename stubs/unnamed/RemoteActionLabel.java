package unnamed;

import android.app.RemoteAction;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** STAND-IN (see ContextMenuItems): a classifier action's label content, its title. */
public final class RemoteActionLabel implements Function2<Composer, Integer, Unit> {
    public final RemoteAction action;

    public RemoteActionLabel(RemoteAction action) {
        this.action = action;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        BasicTextKt.BasicText(String.valueOf(this.action.getTitle()), null, null, 0, false, 0, 0, composer, 0, 0xF6);
        return Unit.INSTANCE;
    }
}

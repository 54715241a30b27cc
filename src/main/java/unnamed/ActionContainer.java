package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A clickable box around a content (the leaderboard's titles and cells that open another board):
 * a tap anywhere on the content runs action.
 */
public final class ActionContainer {
    private ActionContainer() {
    }

    public static void wrap(int changed, Function2 content, Function0 action, Composer composer, Modifier modifier) {
        composer.startReplaceGroup(-2021466207);
        Modifier base = modifier != null ? modifier : Modifier.Companion;
        Function2<Composer, Integer, Unit> inner = (c, ch) -> {
            content.invoke(c, 6);
            return Unit.INSTANCE;
        };
        LayoutKt.Layout(inner, ClickableKt.clickable(base, null, null, true, null, null, action),
                BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), composer, 0, 0);
        composer.endReplaceGroup();
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The root's tip overlay (ScreenContentRenderer kind 1): the first of the tips waiting in the
 * container's RecentFlow, over the whole screen (ComposeBlock 19 draws it through
 * OverlayContentComposables.drawDismissButton); nothing when none waits. Both arguments may be
 * left out (null): the modifier is not read, the registry is made from the container's queue.
 */
public final class OverlayLayer {
    private OverlayLayer() {
    }

    public static void show(Modifier modifier, OverlayRegistry registry, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1262300811);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            RecentFlow flow = AppContainer.getShared().getRecentFlow();
            State queue = SnapshotStateKt.collectAsState((StateFlow) flow.flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = registry != null ? registry : new OverlayRegistry(SnapshotStateKt.derivedStateOf(() -> {
                    List items = (List) queue.getValue();
                    return items.isEmpty() ? null : items.get(0);
                }), flow);
                composer.updateRememberedValue(remembered);
            }
            new ComposeBlock(remembered, (byte) 19).invoke(null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, force) -> {
                show(modifier, registry, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}

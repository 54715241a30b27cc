package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import kotlin.Unit;

/**
 * STAND-IN (Compose foundation's SkippableItem): one lazy item's content, under the saved state of
 * its key (ComposeLambda 27).
 */
public final class ItemContent {
    private ItemContent() {
    }

    public static void Item(ListAdapterSnapshot provider, SaveableStateHolder stateHolder, int index, Object key,
            Composer composer, int changed) {
        stateHolder.SaveableStateProvider(key, (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) (c, ch) -> {
            provider.Item(index, key, c, 0);
            return Unit.INSTANCE;
        }, composer, 0);
    }
}

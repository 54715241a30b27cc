package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;

/**
 * A lazy item's disposal (ComposeLambda 27, kind 19 here): when the item leaves the composition,
 * its cached composable is dropped, so the next use builds it again (Compose's
 * LazyLayoutItemContentFactory).
 */
public final class ItemDisposer implements Function1 {
    public final Slot slot;
    public final byte kind;

    public ItemDisposer(Slot slot, byte kind) {
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return (DisposableEffectResult) () -> this.slot.content = null;
    }
}

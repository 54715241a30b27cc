// Stand-in for Compose Foundation's effect in LazyLayoutPinnableItem (see README "Stand-ins"), an
// R8-merged lambda (kind 20): the DisposableEffect whose disposal releases every pin of the item.
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class ObserverCallback implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final ObserverHolder item;
    public final byte kind;

    public ObserverCallback(ObserverHolder item, byte kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        return () -> this.item.onDisposed();
    }
}

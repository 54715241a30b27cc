// Stand-in for Compose Foundation's effect in LazyLayoutPinnableItem (see README "Stand-ins"), an
// R8-merged lambda (kind 20): the DisposableEffect whose disposal releases every pin of the item.
// Kind 10 is the app's own: ScreenActiveObserver's menu handler on the container's shelf while its
// screen is active (ShelfUpdateAction); it takes no menu item, so the menu's own action runs.
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.jvm.functions.Function1;

public final class ObserverCallback implements Function1<Object, Object> {
    public final Object item;
    public final byte kind;

    public ObserverCallback(Object item, byte kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (this.kind == 10) {
            return Boolean.FALSE;
        }
        return (DisposableEffectResult) () -> ((ObserverHolder) this.item).onDisposed();
    }
}

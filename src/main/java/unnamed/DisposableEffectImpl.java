package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.RememberObserver;

import kotlin.jvm.functions.Function1;

/**
 * The remembered holder of the app's inlined DisposableEffect (AppUtil.disposableEffect*): the
 * effect runs when the holder is remembered, and the result it gave is disposed when the holder is
 * forgotten or abandoned. (The Compose runtime's own holder of that name is not public.)
 */
public final class DisposableEffectImpl implements RememberObserver {
    private final Function1<DisposableEffectScope, DisposableEffectResult> effect;
    private DisposableEffectResult onDispose;

    public DisposableEffectImpl(Function1 effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        this.onDispose = this.effect.invoke(new DisposableEffectScope());
    }

    @Override
    public void onForgotten() {
        if (this.onDispose != null) {
            this.onDispose.dispose();
        }
        this.onDispose = null;
    }

    @Override
    public void onAbandoned() {
    }
}

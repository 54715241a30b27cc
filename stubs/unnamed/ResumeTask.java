package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * STAND-IN (see LifecycleCallback): the onDispose of PathLambda kind 17, which stops following
 * the owner's lifecycle; the registry is left where the owner's last event put it.
 */
public final class ResumeTask implements DisposableEffectResult {
    public final Object owner;
    public final LifecycleCallback callback;
    public final LifecycleRegistry registry;
    public final byte kind;

    public ResumeTask(Object owner, LifecycleCallback callback, LifecycleRegistry registry, byte kind) {
        this.owner = owner;
        this.callback = callback;
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        if (this.owner instanceof LifecycleOwner) {
            ((LifecycleOwner) this.owner).getLifecycle().removeObserver(this.callback);
        }
    }
}

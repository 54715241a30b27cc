/*
 * Registers this node with its owner's registry in U0 and removes it in V0; owner must be set
 * before either call.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ListenerHost extends Modifier.Node implements LifecycleListener {
    public ClickHandler owner;

    @Override
    public final void U0() {
        this.owner.registry.register(this);
    }

    @Override
    public final void V0() {
        this.owner.registry.unregister(this);
    }
}

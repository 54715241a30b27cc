package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** STAND-IN (see ActiveSet): the onDispose that takes the value out again; the set is idle once empty. */
public final class RemovalEffect implements DisposableEffectResult {
    public final ActiveSet set;
    public final Object value;
    public final byte kind;

    public RemovalEffect(ActiveSet set, Object value, byte kind) {
        this.set = set;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        this.set.entries.remove(this.value);
        if (this.set.entries.isEmpty()) {
            this.set.active.setValue(Boolean.FALSE);
        }
    }
}

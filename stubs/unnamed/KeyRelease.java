package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** STAND-IN (see KeyedEntry): the onDispose that takes the entry out again. */
public final class KeyRelease implements DisposableEffectResult {
    public final ObjectMapHolder holder;
    public final Object key;
    public final KeyedEntry entry;
    public final byte kind;

    public KeyRelease(ObjectMapHolder holder, Object key, KeyedEntry entry, byte kind) {
        this.holder = holder;
        this.key = key;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        if (this.holder.keyMap.get(this.key) == this.entry) {
            this.holder.keyMap.remove(this.key);
        }
    }
}

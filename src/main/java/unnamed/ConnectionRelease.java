package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** The onDispose of DispatchFunction kind 5: the key is released when the effect ends. */
public final class ConnectionRelease implements DisposableEffectResult {
    public final ConnectionKey key;
    public final byte kind;

    public ConnectionRelease(ConnectionKey key, byte kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        this.key.release();
    }
}

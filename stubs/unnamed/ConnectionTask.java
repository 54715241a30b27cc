package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * STAND-IN (see BrowserConnection): the onDispose of PathLambda kind 10, which hands the released
 * token back to its connection.
 */
public final class ConnectionTask implements DisposableEffectResult {
    public final ConnectionToken token;
    public final byte kind;

    public ConnectionTask(ConnectionToken token, byte kind) {
        this.token = token;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        if (this.token.connection != null) {
            this.token.connection.hold(this.token);
        }
    }
    /** Merged role (DispatchTask kind 13): a Play services connection attempt's callbacks, failed on a timeout. */
    public Callbacks callbacks;

    public interface Callbacks {
        void onConnectionFailed(ConnectionStatus status);
    }
}

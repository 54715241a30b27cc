package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** STAND-IN for an effect with nothing to undo (DispatchFunction kind 2). */
public final class DisposeAction implements DisposableEffectResult {
    public final byte kind;

    public DisposeAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
    }
}

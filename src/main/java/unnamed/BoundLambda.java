package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.DisposableEffectResult;

/**
 * The onDispose of the effects PathLambda starts, chosen by kind: 1 frees the key a Pipeline's
 * sink held (kind 1), 4 cancels the press still held in the state on its interaction source and
 * clears it (kind 25), 5 removes the callback a PathState was given (its default kind).
 */
public final class BoundLambda implements DisposableEffectResult {
    public final Object first;
    public final Object second;
    public final byte kind;

    public BoundLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        switch (this.kind) {
            case 1:
                ((Pipeline) this.first).sink.unregister(this.second);
                return;
            case 4: {
                FloatEasing state = (FloatEasing) this.first;
                Object held = state.getValue();
                if (held instanceof PressInteraction.Press) {
                    ((MutableInteractionSource) this.second).tryEmit(new PressInteraction.Cancel((PressInteraction.Press) held));
                }
                state.setValue(null);
                return;
            }
            default:
                ((PathState) this.first).callbacks.remove(this.second);
        }
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class AnimationInvoker implements Function2 {
    public final float threshold;
    public final long timeNanos;
    public final Action callback;
    public final Modifier3 state;
    public final ComposableLambda spec;

    /**
     * The changed argument is accepted but not stored.
     */
    public AnimationInvoker(float threshold, long timeNanos, Action callback, Modifier3 state, ComposableLambda spec, int changed) {
        this.threshold = threshold;
        this.timeNanos = timeNanos;
        this.callback = callback;
        this.state = state;
        this.spec = spec;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        int flags = ComposeHelpersKt.spreadBits(24577);
        AnimationHelper.animate(threshold, timeNanos, callback, state, spec, composer, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Composable lambda body that forwards its stored threshold, time, callback, modifier and content
 * lambda to AnimationHelper.animate, along with the Composer it is invoked with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
public final class AnimationInvoker implements Function2 {
    public final float threshold;
    public final long timeNanos;
    public final Function0 callback;
    public final Modifier state;
    public final ComposableLambda spec;

    public AnimationInvoker(float threshold, long timeNanos, Function0 callback, Modifier state, ComposableLambda spec, int changed) {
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
        // The changed argument is only cast and null-checked. The flags passed on are always
        // spreadBits(24577), whatever the caller supplied.
        int flags = ComposeHelpersKt.spreadBits(24577);
        AnimationHelper.animate(threshold, timeNanos, callback, state, spec, composer, flags);
        return Unit.INSTANCE;
    }
}

package unnamed;

import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;

/**
 * The decor view's layout watch of WindowMetricsUtil (kind 11, a DisposableEffect): each new
 * layout of the view bumps the counter, so the metrics are read again; the listener goes when the
 * effect leaves.
 */
public final class t95 implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final View view;
    public final bv3 counter;
    public final byte kind;

    public t95(View view, bv3 counter, byte kind) {
        this.view = view;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        View.OnLayoutChangeListener listener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                counter.g(counter.f() + 1);
        view.addOnLayoutChangeListener(listener);
        return () -> view.removeOnLayoutChangeListener(listener);
    }
}

/*
 * Captures the arguments of one composable call and, each time Compose invokes it with a Composer,
 * repeats that call through qs.b with the same modifier, flags, shape and the two composable
 * lambdas, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeContentLambda2 implements Function2 {
    public final ComposableLambda onClick;
    public final ComposableLambda onLongClick;
    public final int changedBits;

    public final Modifier modifier;
    public final boolean showTitle;
    public final yh2 shape;
    public final boolean selected;
    public final boolean expanded;

    public ComposeContentLambda2(Modifier modifier, boolean showTitle, yh2 shape, boolean selected, boolean expanded, ComposableLambda onClick, ComposableLambda onLongClick, int changedBits) {
        this.modifier = modifier;
        this.showTitle = showTitle;
        this.shape = shape;
        this.selected = selected;
        this.expanded = expanded;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The first argument must be a Composer, or the cast throws ClassCastException; the second
        // is only cast to Integer and its value is otherwise ignored.
        Composer p = (Composer) composer;
        ((Integer) changed).getClass();
        // The stored changedBits, with the lowest bit set, go through mh2.Y instead of the changed
        // value passed in.
        qs.b(this.modifier, this.showTitle, this.shape, this.selected, this.expanded, this.onClick, this.onLongClick, p, mh2.Y(changedBits | 1));
        return Unit.INSTANCE;
    }
}

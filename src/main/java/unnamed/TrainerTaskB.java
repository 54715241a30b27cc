/*
 * Stores the arguments of one composable call so that it can be run again. When invoked with a
 * Composer, it passes every stored value, the composer and mh2.Y(49) to u41.c and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
public final class TrainerTaskB implements Function2 {
    public final Modifier modifier;
    public final mt3 style;
    public final MediaSupport mediaSupport;
    public final int count;
    public final Alignment.Vertical shape;
    public final tr4 textStyle;
    public final boolean enabled;
    public final ua1 border;
    public final ym0 options;
    public final xs3 padding;
    public final ComposableLambda content;
    public final DelayedValue scope;

    /**
     * Only the twelve call arguments are stored. The flags value does not reach u41.c.
     */
    public TrainerTaskB(DelayedValue scope, Modifier modifier, mt3 style, MediaSupport mediaSupport, int count, Alignment.Vertical shape, tr4 textStyle, boolean enabled, ua1 border, ym0 options, xs3 padding, ComposableLambda content, int flags) {
        this.scope = scope;
        this.modifier = modifier;
        this.style = style;
        this.mediaSupport = mediaSupport;
        this.count = count;
        this.shape = shape;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.border = border;
        this.options = options;
        this.padding = padding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Arguments are forwarded with scope first and the rest in constructor order, ending with
        // the content lambda. The changed value received by invoke is replaced by the fixed mh2.Y
        // result.
        u41.c(this.scope, this.modifier, this.style, this.mediaSupport, this.count, this.shape, this.textStyle, this.enabled, this.border, this.options, this.padding, this.content, composer, mh2.Y(49));
        return Unit.INSTANCE;
    }
}

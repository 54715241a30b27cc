/*
 * Stores the arguments of one composable call so that it can be run again. When invoked with a
 * Composer, it passes every stored value, the composer and mh2.Y(1769473) to dc6.F and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
public final class TrainerTaskA implements Function2 {
    public final Modifier modifier;
    public final ou2 state;
    public final mt3 style;
    public final ResultHandler resultHandler;
    public final Arrangement.Horizontal arrangement;
    public final ha1 colors;
    public final boolean enabled;
    public final xs3 padding;
    public final Function1 onClick;
    public final k92 scope;

    /**
     * Only the ten call arguments are stored. The flags value does not reach dc6.F.
     */
    public TrainerTaskA(k92 scope, Modifier modifier, ou2 state, mt3 style, ResultHandler resultHandler, Arrangement.Horizontal arrangement, ha1 colors, boolean enabled, xs3 padding, Function1 onClick, int flags) {
        this.scope = scope;
        this.modifier = modifier;
        this.state = state;
        this.style = style;
        this.resultHandler = resultHandler;
        this.arrangement = arrangement;
        this.colors = colors;
        this.enabled = enabled;
        this.padding = padding;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Arguments are forwarded with scope first and the rest in constructor order. The changed
        // value received by invoke is not passed on, since the fixed mh2.Y result takes its place.
        dc6.F(this.scope, this.modifier, this.state, this.style, this.resultHandler, this.arrangement, this.colors, this.enabled, this.padding, this.onClick, composer, mh2.Y(1769473));
        return Unit.INSTANCE;
    }
}

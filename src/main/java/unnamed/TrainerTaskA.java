package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Holds every argument of one dc6.F call so that e can repeat the call later with the composer it
 * is given.
 */
public final class TrainerTaskA implements v42 {
    public final rd3 modifier;
    public final ou2 state;
    public final mt3 style;
    public final ResultHandler resultHandler;
    public final cy arrangement;
    public final ha1 colors;
    public final boolean enabled;
    public final xs3 padding;
    public final ClickCallback onClick;
    public final k92 scope;

    public TrainerTaskA(k92 scope, rd3 modifier, ou2 state, mt3 style, ResultHandler resultHandler, cy arrangement, ha1 colors, boolean enabled, xs3 padding, ClickCallback onClick, int flags) {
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
    public final Object e(Object composerArg, Object changedArg) {
        // The first argument must be a p52, or this cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Arguments go to dc6.F in constructor order, followed by the composer and mh2.Y(1769473).
        dc6.F(this.scope, this.modifier, this.state, this.style, this.resultHandler, this.arrangement, this.colors, this.enabled, this.padding, this.onClick, composer, mh2.Y(1769473));
        return gh5.a;
    }
}

package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Captures all arguments so that e() can call FlowActionView.show with them again.
 */
public final class FlowAction implements v42 {
    public final rd3 modifier;
    public final String text;
    public final long start;
    public final long end;
    public final float min;
    public final float max;
    public final boolean flag;
    public final f42 action;
    public final int changed;
    public final short defaults;

    public FlowAction(rd3 modifier, String text, long start, long end, float min, float max, boolean flag, f42 action, int changed, int defaults) {
        super();
        this.modifier = modifier;
        this.text = text;
        this.start = start;
        this.end = end;
        this.min = min;
        this.max = max;
        this.flag = flag;
        this.action = action;
        this.changed = changed;
        // Truncated to short, so values above 32767 wrap.
        this.defaults = (short) defaults;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on changed before passing it to mh2.Y.
        int flags = mh2.Y(this.changed | 1);
        FlowActionView.show(this.modifier, this.text, this.start, this.end, this.min, this.max, this.flag, this.action, composer, flags, this.defaults);
        return gh5.a;
    }
}

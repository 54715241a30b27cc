/*
 * Replays one FlowActionView.show call from a stored set of arguments. invoke receives a Composer
 * and a boxed Integer, forwards all the stored values together with that Composer, and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
public final class FlowAction implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final long start;
    public final long end;
    public final float min;
    public final float max;
    public final boolean flag;
    public final Function0 action;
    public final int changed;
    /**
     * Stored as a short: the constructor narrows the int it gets, so only the low 16 bits survive.
     */
    public final short defaults;

    public FlowAction(Modifier modifier, String text, long start, long end, float min, float max, boolean flag, Function0 action, int changed, int defaults) {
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
        this.defaults = (short) defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the stored changed value with bit 0 forced on, then pass through
        // mh2.Y. For example, changed 6 becomes 7 before that call.
        int flags = mh2.Y(this.changed | 1);
        FlowActionView.show(this.modifier, this.text, this.start, this.end, this.min, this.max, this.flag, this.action, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}

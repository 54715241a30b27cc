/*
 * Turns a one-argument callback into a no-argument one. On invoke it fetches a Function1 from the
 * holder and calls it with the stored PitchName. It does nothing when the holder yields null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function0 {
    public final byte kind;
    public final PitchName argument;
    public final FloatEasing stateHolder;

    public ActionCallback(PitchName stateHolder, FloatEasing event, byte i) {
        this.kind = i;
        this.argument = stateHolder;
        this.stateHolder = event;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every kind value runs the same steps. The holder is read at call time, so the callback
        // it holds at that moment is the one invoked.
        switch (this.kind) {
            case 0:
                Function1 callback = (Function1) this.stateHolder.getValue();
                if (callback != null) {
                    callback.invoke(this.argument);
                }
                return unit;
            default:
                Function1 value2 = (Function1) this.stateHolder.getValue();
                if (value2 != null) {
                    value2.invoke(this.argument);
                }
                return unit;
        }
    }
}

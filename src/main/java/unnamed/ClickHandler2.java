package unnamed;

import androidx.compose.runtime.FloatState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged tap handler (kind chosen at construction). Kind 1: a tap on the tips overlay dismisses
 * the tip shown, once the overlay is armed (its state at 1, ProgramDeleteCoroutine kind 23).
 */
public final class ClickHandler2 implements Function1 {
    public final Object captured;
    public final byte kind;

    public ClickHandler2(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object tap) {
        if (this.kind != 1) {
            throw new IllegalStateException("ClickHandler2 kind " + this.kind + " is not written");
        }
        if (((FloatState) this.captured).getFloatValue() >= 1.0F) {
            AppContainer.getShared().getRecentFlow().dismiss();
        }
        return Unit.INSTANCE;
    }
}

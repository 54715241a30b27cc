/*
 * Captures the arguments of a progress indicator and replays them into
 * ProgressIndicatorKt2.drawProgressIndicator when Compose invokes it with a composer. The incoming
 * changed value is ignored. The mask passed on comes from the stored kind, and flags is passed
 * through as the last argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
public final class ParamsLambda implements Function2 {

    public final Float initial;
    public final long startTime;
    public final Modifier modifier;
    public final long endTime;
    public final float startScale;
    public final float endScale;
    public final double fraction;
    public final byte kind;
    public final byte flags;

    public ParamsLambda(Float initial, long startTime, Modifier modifier, long endTime, float startScale, float endScale, double fraction, int kind, int flags) {
        this.initial = initial;
        this.startTime = startTime;
        this.modifier = modifier;
        this.endTime = endTime;
        this.startScale = startScale;
        this.endScale = endScale;
        this.fraction = fraction;
        // kind and flags are narrowed to byte, so only their low eight bits remain. For example,
        // 300 becomes 44.
        this.kind = (byte)kind;
        this.flags = (byte)flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // Bit 0 is set on the stored kind before spreadBits turns it into the changed mask.
        int changed = ComposeHelpersKt.spreadBits(this.kind | 1);
        ProgressIndicatorKt2.drawProgressIndicator(this.initial, this.startTime, this.modifier, this.endTime, this.startScale, this.endScale, this.fraction, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}

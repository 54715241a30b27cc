package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * STAND-IN: Material 3's composable singleton lambdas R8 merged into one class, chosen by kind
 * (AppUiUtils' secondary content block, kind 0, read by no caller): composes nothing.
 */
public final class SwitchContentLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;

    public SwitchContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}

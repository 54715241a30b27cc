/*
 * Adapts stored composable arguments into a two-argument function that Compose calls with a
 * Composer and an Integer. invoke casts the first argument to Composer and derives the flags from
 * the stored changed mask. It then calls AppUiUtils.showLoadingState when kind is 0, or
 * CommonUtilsKt.renderToggle for any other kind, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
public final class ModifierInvoker implements Function2 {
    public final byte kind;

    public final LoadingState target;
    public final boolean flag;
    public final ComposableLambda state;
    public final int changed;

    public ModifierInvoker(LoadingState loadingState, boolean flag, ComposableLambda composableLambda, int changed, byte b) {
        this.kind = b;
        this.target = loadingState;
        this.flag = flag;
        this.state = composableLambda;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        Unit unit = Unit.INSTANCE;

        LoadingState loadingState = this.target;
        boolean z = this.flag;
        ComposableLambda composableLambda = this.state;
        int changed = this.changed;

        Composer composer = (Composer) object;

        ((Integer) object1).getClass();
        // changed | 1 sets the lowest bit first, so a stored changed of 6 reaches spreadBits as 7.
        int flags = ComposeHelpersKt.spreadBits(changed | 1);

        switch (this.kind) {
            case 0:
                AppUiUtils.showLoadingState(loadingState, z, composableLambda, composer, flags);
                return unit;
            default:
                CommonUtilsKt.renderToggle(loadingState, z, composableLambda, composer, flags);
                return unit;
        }
    }
}

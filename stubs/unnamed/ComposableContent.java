package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * STAND-IN: a library's composable content R8 merged into TensorUtils' statics
 * (TensorUtils.composableLambda, kind 22). Nothing composes it; composed, it emits nothing.
 */
public final class ComposableContent implements Function2<Composer, Integer, Unit> {
    public final byte kind;

    public ComposableContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

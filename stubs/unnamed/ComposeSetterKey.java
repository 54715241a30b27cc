// Stand-in for a Compose composable singleton lambda AppUtil keeps as defaultJsonConfig (kind 6;
// see README "Stand-ins"): nothing composes it, and composed it emits nothing.
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSetterKey implements Function2<Composer, Integer, Unit> {
    public final byte kind;

    public ComposeSetterKey(byte kind) {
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

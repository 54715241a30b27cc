/*
 * Replays a composable call when the composer asks for recomposition. invoke calls cs5.f with the
 * owner, group key and state captured at construction, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ContentRecomposer implements Function2 {

    public final int changedBits;

    public final OptionalPair owner;

    public final int groupKey;

    public final es5 state;

    public ContentRecomposer(OptionalPair owner, int i, es5 es5Var, int i2) {
        this.owner = owner;
        this.groupKey = i;
        this.state = es5Var;
        this.changedBits = i2;
    }

    @Override // unnamed.v42
    public final Object invoke(Object composer, Object intConsumer) {
        Composer composer2 = (Composer) composer;
        ((Integer) intConsumer).intValue();

        // The low bit is set on the saved flags before they pass through spreadBits; the Integer
        // from the composer is unboxed but its value is not used.
        int changed = ComposeHelpersKt.spreadBits(changedBits | 1);
        cs5.f(owner, groupKey, state, composer2, changed);

        return Unit.INSTANCE;
    }
}

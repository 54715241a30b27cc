// Stand-in for Compose UI's ComposableSingletons lambdas that UiHelpers keeps (kinds 5 to 10; see
// README "Stand-ins"): nothing composes them, and composed they emit nothing. The other library
// singletons of this kind (ComposeSetterKey, SurfaceStyle, SwitchContentLambda, ComposableContent)
// hand on to this one. UiHelpers' kinds 6, 8 and 10 are lazy list items' content (the exercise
// options' separators: the item scope first), composing nothing either; their arity is 3, as the
// runtime's ComposableLambda checks it (FunctionBase) before it calls them.
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

public class SingletonsLambda implements Function2<Composer, Integer, Unit>, Function3<Object, Composer, Integer, Unit>,
        FunctionBase<Unit> {
    public final byte kind;

    public SingletonsLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    @Override
    public int getArity() {
        return getClass() == SingletonsLambda.class && (this.kind == 6 || this.kind == 8 || this.kind == 10) ? 3 : 2;
    }

    @Override
    public final Unit invoke(Object itemScope, Composer composer, Integer changed) {
        return invoke(composer, changed);
    }
}

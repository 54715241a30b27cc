// Stand-in for Compose UI's ComposableSingletons lambdas that UiHelpers keeps (kinds 5 to 10; see
// README "Stand-ins"): nothing composes them, and composed they emit nothing. The other library
// singletons of this kind (ComposeSetterKey, SurfaceStyle, SwitchContentLambda, ComposableContent)
// hand on to this one.
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class SingletonsLambda implements Function2<Composer, Integer, Unit> {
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
}

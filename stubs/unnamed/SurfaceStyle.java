// Stand-in for Compose Material 3's composable singletons that UiUtils keeps as
// defaultSurfaceColor and alternateSurfaceColor (see README "Stand-ins"); nothing composes them,
// and composed they emit nothing.
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceStyle implements Function2<Composer, Integer, Unit> {
    public final byte kind;

    public SurfaceStyle(byte kind) {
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

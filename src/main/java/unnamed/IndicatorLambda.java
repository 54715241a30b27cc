/*
 * Run on a GraphicsLayerScope, invoke reads the State's current value as a Number and writes it,
 * as a float, to the layer's alpha.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A page dot's layer (kind 3): its alpha follows the animated value. */
public final class IndicatorLambda implements Function1 {
    public final State alpha;
    /**
     * Stored only; invoke does the same thing for every kind.
     */
    public final byte kind;

    public IndicatorLambda(State alpha, byte kind) {
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        ((GraphicsLayerScope) scope).setAlpha(((Number) this.alpha.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function1;

/**
 * The icon (kind 3) and the podium (kind 4): they go up with the collapse, and are gone once it
 * passes their fade distance.
 */
public final class CollapseOffsetLambda implements Function1<Density, IntOffset> {
    public final float fadeDistance;
    public final State collapse;
    public final byte kind;

    public CollapseOffsetLambda(float fadeDistance, State collapse, byte kind) {
        this.fadeDistance = fadeDistance;
        this.collapse = collapse;
        this.kind = kind;
    }

    @Override
    public IntOffset invoke(Density density) {
        return HeaderOffsets.down(density, -Math.min(HeaderOffsets.collapsed(this.collapse), this.fadeDistance));
    }
}

package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function1;

/** The account button's row (kind 0) and the user's own entry (kind 1): under the header, up with its collapse. */
public final class RowOffsetLambda implements Function1<Density, IntOffset> {
    public final float topInset;
    public final float expandedHeight;
    public final State collapse;
    public final byte kind;

    public RowOffsetLambda(float topInset, float expandedHeight, State collapse, byte kind) {
        this.topInset = topInset;
        this.expandedHeight = expandedHeight;
        this.collapse = collapse;
        this.kind = kind;
    }

    @Override
    public IntOffset invoke(Density density) {
        return HeaderOffsets.down(density, this.topInset + this.expandedHeight - HeaderOffsets.collapsed(this.collapse));
    }
}

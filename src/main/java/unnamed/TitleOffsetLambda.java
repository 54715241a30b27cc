package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function1;

/**
 * The title: down by titleOffset in the open header, up with the collapse to titleShift (centred in
 * the collapsed bar), and across by titleLerp (which grows with the collapse).
 */
public final class TitleOffsetLambda implements Function1<Density, IntOffset> {
    public final float titleLerp;
    public final float titleShift;
    public final float titleOffset;
    public final State collapse;

    public TitleOffsetLambda(float titleLerp, float titleShift, float titleOffset, State collapse) {
        this.titleLerp = titleLerp;
        this.titleShift = titleShift;
        this.titleOffset = titleOffset;
        this.collapse = collapse;
    }

    @Override
    public IntOffset invoke(Density density) {
        float y = Math.max(this.titleOffset - HeaderOffsets.collapsed(this.collapse), this.titleShift);
        return new IntOffset(IntOffset.pack(Math.round(density.toPx(this.titleLerp)), Math.round(density.toPx(y))));
    }
}

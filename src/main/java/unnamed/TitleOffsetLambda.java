package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function1;

/** The title: from its place in the open header (titleOffset) to the centre of the collapsed bar (titleLerp). */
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
        return HeaderOffsets.down(density, this.titleLerp);
    }
}

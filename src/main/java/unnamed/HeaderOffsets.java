package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function1;

/** The vertical offsets of the leaderboard header's parts as it collapses (ModeCard), in px. */
public final class HeaderOffsets {
    private HeaderOffsets() {
    }

    public static float collapsed(State collapse) {
        return ((Dp) collapse.getValue()).value;
    }

    public static IntOffset down(Density density, float dp) {
        return new IntOffset(IntOffset.pack(0, Math.round(density.toPx(dp))));
    }
}

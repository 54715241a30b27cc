package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

/**
 * The leaderboard header's collapse (ModeCard, kind 1, read as a derived state): the list's move
 * under the header in dp, from 0 up to the collapse range.
 */
public final class CollapseLambda implements Function0<Dp> {
    public final Density density;
    public final float range;
    public final AnimationTarget target;
    public final byte kind;

    public CollapseLambda(Density density, float range, AnimationTarget target, byte kind) {
        this.density = density;
        this.range = range;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Dp invoke() {
        float moved = this.density.toDp(this.target.scrolled.getFloatValue());
        return new Dp(Math.max(0f, Math.min(moved, this.range)));
    }
}

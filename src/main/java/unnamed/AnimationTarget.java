package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

/**
 * How far (px) a leaderboard's list has moved under its collapsing header (ModeCard): the header
 * collapses by as much, up to its collapse range (CollapseLambda). The screen that scrolls provides
 * it through AnimationTargetLocal; where none does, it stays at 0 and the header stays open.
 */
public final class AnimationTarget {
    public final MutableFloatState scrolled = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);
}

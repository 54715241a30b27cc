package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * STAND-IN for one value of Compose's InfiniteTransition (its TransitionAnimationState) as R8
 * named it (ni2; PitchDetectionTask kind 5, the value's side effect, which no file makes): the
 * initial (r) and target (s) values, the animation between them (u), whether it has finished (v),
 * whether it starts on the next frame (w) and the transition (y).
 */
public final class ni2 {
    public Object r;
    public Object s;
    public b35 u;
    public boolean v;
    public boolean w;
    public final Owner y;

    public ni2(Owner transition) {
        this.y = transition;
    }

    /** The transition: b, whether its values must be refreshed. */
    public static final class Owner {
        public final MutableState b;

        public Owner(MutableState refreshNeeded) {
            this.b = refreshNeeded;
        }
    }
}

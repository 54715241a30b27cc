package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

/**
 * STAND-IN: Compose animation's ContentTransform (the enter transition of the new content, the
 * exit transition of the old, and the size transform) in the form ValueConverter builds it: the
 * last argument is Kotlin's mask of defaulted arguments.
 */
public final class TransitionPair {
    public final EnterTransition targetContentEnter;
    public final ExitTransition initialContentExit;
    public final Object sizeTransform;

    public TransitionPair(EnterTransition targetContentEnter, ExitTransition initialContentExit, Object sizeTransform, int mask) {
        this.targetContentEnter = targetContentEnter;
        this.initialContentExit = initialContentExit;
        this.sizeTransform = sizeTransform;
    }
}

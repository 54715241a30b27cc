package unnamed;

/** STAND-IN for the animation state a fling started from (SwitchLambda kind 8's constructor; not read). */
public final class AnimationSource {
}

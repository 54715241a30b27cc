package anim;

/**
 * The older version's (B's) transition helpers under the package its program form imports them
 * from: a holder, its members are the canonical class's (transition.AnimationUtils2).
 */
public class AnimationUtils2 extends animation.AnimationUtils2 {
}

package animation;

/**
 * The older version's (B's) name for transition.AnimationUtils2 under the package some of its
 * files import it from: a holder, its members are the canonical class's.
 */
public class AnimationUtils2 extends transition.AnimationUtils2 {
}

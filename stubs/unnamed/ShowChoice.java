package unnamed;

/** STAND-IN for the animation spec an animated scroll was started with (SwitchLambda kind 6's constructor; not read). */
public final class ShowChoice {
}

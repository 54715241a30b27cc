package unnamed;

/** STAND-IN: the signed-in account the custom training dialog checks for (ComposeLambdaBody kind 3): null when none. */
public final class q1 {
}

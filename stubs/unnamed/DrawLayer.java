package unnamed;

/** STAND-IN: a graphics layer ValueConverter kind 21 receives and leaves as it is. */
public class DrawLayer {
}

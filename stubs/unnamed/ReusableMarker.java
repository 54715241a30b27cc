package unnamed;

/** STAND-IN: a slot value the Compose runtime leaves in place when a group's slots are cleared (ComposeLambda 24). */
public interface ReusableMarker {
}

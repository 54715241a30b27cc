package unnamed;

/** STAND-IN for the scope a drill's wrong-answer limit is read in (DispatchFunction kind 8); it carries nothing read. */
public final class Measurement {
}

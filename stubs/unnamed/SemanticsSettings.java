package unnamed;

/** STAND-IN: Compose UI's SemanticsConfiguration as the hit test reads it: whether it clears its children's semantics. */
public final class SemanticsSettings {
    public boolean clearingSemantics;
}

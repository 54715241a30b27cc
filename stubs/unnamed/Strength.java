package unnamed;

/** STAND-IN: Guava's MapMakerInternalMap.Strength: how a map holds its keys or values. */
public enum Strength {
    STRONG,
    WEAK
}

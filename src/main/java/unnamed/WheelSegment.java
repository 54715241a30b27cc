package unnamed;

/**
 * The note wheel's segments, each with its colours (ThemeColorPalette.wheelPrimary to
 * wheelQuaternary, by ordinal). The wheel of seven notes is one segment, PRIMARY.
 */
public enum WheelSegment {
    PRIMARY, SECONDARY, TERTIARY, QUATERNARY
}

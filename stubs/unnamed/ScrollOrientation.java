package unnamed;

/** STAND-IN: foundation's Orientation of a scrollable (the pager's: horizontal). */
public enum ScrollOrientation {
    Vertical,
    Horizontal
}

package unnamed;

/** STAND-IN: Firebase datatransport's event Priority. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

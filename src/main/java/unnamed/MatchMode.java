package unnamed;

/**
 * How a preference's key is read: SIMPLE keys are literal; REGEX keys are patterns covering a
 * family of keys, each built from the preference's format and arguments.
 */
public enum MatchMode {
    SIMPLE,
    REGEX
}

package unnamed;

/** STAND-IN: an input event ValueConverter kinds 23 and 24 receive and ignore. */
public class InputRecord {
}

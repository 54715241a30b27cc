package unnamed;

/**
 * The kind of drill a session plays. The order is relied on (DrillSession.getTheme and the drill
 * header switch on the ordinal: 0 classic, 1 easy, 2 arcade, 3 quick custom drill, 4
 * custom-program drill).
 */
public enum DrillMode {
    CLASSIC,
    EASY,
    ARCADE,
    QUICK_CUSTOM_DRILL,
    CUSTOM_PROGRAM_DRILL
}

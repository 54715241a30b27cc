package unnamed;

/**
 * The three trainer apps built from one code base. The ordinals are relied on (AppHelper maps 0,
 * 1 and 2 to the ear, music-reading and rhythm trainers' packages), so the order must stay.
 */
public enum AppEdition {
    CET,
    CMRT,
    CRT
}

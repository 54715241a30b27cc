package unnamed;

/**
 * The hint the note-reading drill's staff shows (UiHelpers.DrillStaff reads it from the drill's
 * state and hands it to the staff). No file names a kind of hint, so there are none: the state
 * holds null (no hint).
 */
public enum HintType {
    ;
}

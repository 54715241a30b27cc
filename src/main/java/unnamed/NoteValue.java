package unnamed;

/**
 * The length of a note on the staff. The order is relied on (StaffRenderer and NotationStyle pick
 * the note-head drawables by ordinal: 0 whole, 1 half, 2 quarter).
 */
public enum NoteValue {
    WHOLE_NOTE,
    HALF_NOTE,
    QUARTER_NOTE
}

package unnamed;

/**
 * The note lengths the drills show (setting "note_values"): RANDOM mixes them, the others fix one.
 * The code is the value the older versions stored under the same key: 0 for random, else the
 * note's fraction of a whole note (1 whole, 2 half, 4 quarter).
 */
public enum NoteValues implements IntCodedEnum {
    RANDOM(0, null),
    WHOLE_NOTES(1, NoteValue.WHOLE_NOTE),
    HALF_NOTES(2, NoteValue.HALF_NOTE),
    QUARTER_NOTES(4, NoteValue.QUARTER_NOTE);

    public final int code;

    private final NoteValue noteValue;

    NoteValues(int code, NoteValue noteValue) {
        this.code = code;
        this.noteValue = noteValue;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    /** The fixed note length, null for RANDOM. */
    public NoteValue noteValue() {
        return noteValue;
    }
}

package unnamed;

/**
 * How notes are answered on screen (settings "note_input_style" and "note_input_style_land", and
 * a custom drill's "noteInputStyle"): 0 the note wheel, 1 the keyboard, 2 the keyboard without
 * note names. The code is the ordinal.
 */
public enum NoteInputStyle implements IntCodedEnum {
    WHEEL,
    KEYBOARD,
    KEYBOARD_PURE;

    public static final Companion Companion = new Companion();

    @Override
    public Integer getCode() {
        return ordinal();
    }

    /** The Kotlin companion object; callers only check it. */
    public static final class Companion {
        private Companion() {
        }
    }
}

package unnamed;

/**
 * The look of a chooser button (NoteChipDefaults.NoteChooser), by ordinal as the button reads it:
 * 0 to 2 are filled white, light gray and dark gray; 3 to 7 filled in the chip palette's five
 * colours; 8 to 10 flat, with accent, dark or light text (NoteHeaderRenderer). The code names
 * WHITE, DARK, GREEN, BLUE, RED and PLAIN_ACCENT; the other names, and which chip colour is
 * which, are chosen (docs/names.md).
 */
public enum ChooserStyle {
    WHITE,
    LIGHT_GRAY,
    DARK,
    GREEN,
    BLUE,
    RED,
    ORANGE,
    VIOLET,
    PLAIN_ACCENT,
    PLAIN_DARK,
    PLAIN_LIGHT
}

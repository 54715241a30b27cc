package unnamed;

import java.util.List;

/**
 * What a staff drawn in Compose shows (AppUtil's staff examples, PathLambda kind 21): its notes
 * (half steps from B4), clef and key signature, notation style, note names and theme, how many
 * steps it keeps above and below the staff, and the line and note spacing in dp (NaN: fitted to
 * the canvas). The first constructor is the code's, with the Kotlin defaults mask last (bit 8: the
 * height, bit 9: note spacing left to be fitted); a staff given no note value draws quarter notes
 * (the clef staves of drill 1.1.1's lesson give none), as the lesson's note staff falls back to.
 */
public final class StaffViewConfig {
    public final boolean theme;
    public final NotationStyle style;
    public final NoteNames language;
    public final int noteCount;
    public final int stepsAbove;
    public final int stepsBelow;
    public final float lineSpacingDp;
    public final float noteSpacingDp;
    public final ActionKind clef;
    public final NoteList notes;
    public final NoteValue noteValues;
    public final KeySignature keySignature;
    public final boolean isEmbedded;
    public final boolean displayNoteNames;

    /** The staff's size in dp (StaffView.draw): 0 or NaN fills the space given. */
    public float widthDp;
    public float heightDp = Float.NaN;

    /**
     * The lesson pages' staves: width and height are the staff's size in dp (0 width: the width
     * given; bit 8: the height given), its line spacing fitted to the height.
     */
    public StaffViewConfig(float widthDp, float endPaddingDp, boolean theme, NotationStyle style, NoteNames language,
                           int noteCount, int stepsAbove, int stepsBelow, float heightDp, float noteSpacingDp,
                           ActionKind clef, List notes, NoteValue noteValues, int mask) {
        this(theme, style, language, noteCount, stepsAbove, stepsBelow, Float.NaN, (mask & 0x200) != 0 ? Float.NaN : noteSpacingDp,
                clef, notes, noteValues == null ? NoteValue.QUARTER_NOTE : noteValues, null, false, false);
        this.widthDp = widthDp;
        this.heightDp = (mask & 0x100) != 0 ? Float.NaN : heightDp;
    }

    public StaffViewConfig(boolean theme, NotationStyle style, NoteNames language, int noteCount, int stepsAbove,
                           int stepsBelow, float lineSpacingDp, float noteSpacingDp, ActionKind clef, List notes,
                           NoteValue noteValues, KeySignature keySignature, boolean isEmbedded, boolean displayNoteNames) {
        this.theme = theme;
        this.style = style;
        this.language = language;
        this.noteCount = noteCount;
        this.stepsAbove = stepsAbove;
        this.stepsBelow = stepsBelow;
        this.lineSpacingDp = lineSpacingDp;
        this.noteSpacingDp = noteSpacingDp;
        this.clef = clef;
        this.notes = notes instanceof NoteList ? (NoteList) notes : new NoteList(notes);
        this.noteValues = noteValues;
        this.keySignature = keySignature;
        this.isEmbedded = isEmbedded;
        this.displayNoteNames = displayNoteNames;
    }
}

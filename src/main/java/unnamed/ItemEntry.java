package unnamed;

/**
 * One question of a drill: the note to read (a packed note, CalendarUtils), its length, the clef
 * and key signature it is shown with, whether the question also shows the clef or the key
 * signature (the first one of a drill whose clef or key signature does not stand on the staff),
 * how it was answered and when (System.nanoTime), and in arcade mode its scroll speed and time
 * limit (milliseconds). The drawing code reads the note as pitchIndex and the key signature as
 * key (the same values); whether the question shows its clef is accidental (the drawing's name).
 */
public final class ItemEntry {
    public final int note;
    public final int pitchIndex;
    public NoteValue noteValue;
    public final ActionKind clef;
    public final KeySignature keySignature;
    public final KeySignature key;
    public boolean accidental;
    public boolean showKeySignature;
    public AnswerState answerState = AnswerState.NOT_YET_ANSWERED;
    public long answeredAt;
    public float speed;
    public int timeLimit;

    public ItemEntry(int note, NoteValue noteValue, ActionKind clef, KeySignature keySignature) {
        this.note = note;
        this.pitchIndex = note;
        this.noteValue = noteValue;
        this.clef = clef;
        this.keySignature = keySignature;
        this.key = keySignature;
    }
}

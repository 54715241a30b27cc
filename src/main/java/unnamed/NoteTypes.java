package unnamed;

public abstract class NoteTypes {
    /**
     * Alias for the note-reading drill type, fixed at class initialization.
     */
    public static final ExerciseType READING_NOTE_TYPE = ExerciseType.NOTE_READING;
}

/*
 * Holds the drill type used for note reading, DrillType.NOTE_READING.
 */
package unnamed;

public abstract class NoteTypes {
    public static final DrillType READING_NOTE_TYPE = DrillType.NOTE_READING;
}

package unnamed;

/**
 * What a drill asks for. This edition has one exercise, note reading; id is the type a custom
 * drill string starts with (CustomDrill.serialize writes 31).
 */
public enum ExerciseType {
    NOTE_READING(31);

    public final int id;

    ExerciseType(int id) {
        this.id = id;
    }
}

package unnamed;

/**
 * The third step of drill 1.1.1 (LessonStepList). The first commit holds no content of its own for
 * it, so it shows as a step without texts.
 */
public final class ExtraStep extends OptionalPair {
    public ExtraStep() {
        super(null, null);
    }
}

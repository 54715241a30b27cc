package unnamed;

/**
 * A lesson step the wizard builds itself instead of reading its texts (LessonStepList: kind 1 the
 * key signatures' first step, kind 0 the second step of drill 1.1.1). The first commit holds no
 * content of its own for it, so it shows as a step without texts.
 */
public final class CustomStep extends OptionalPair {
    public final byte kind;

    public CustomStep(Integer first, Integer second, byte kind) {
        super(first, second);
        this.kind = kind;
    }
}

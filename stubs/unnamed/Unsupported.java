package unnamed;

/** STAND-IN: the Data Matrix writer's refusal of size options it does not take. */
public final class Unsupported {
    private Unsupported() {
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }
}

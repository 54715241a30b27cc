package unnamed;

/** STAND-IN for Firebase's component keys: the key of a component type is the type itself. */
public final class Dependencies {
    private Dependencies() {
    }

    public static Object of(Class<?> type) {
        return type;
    }
}

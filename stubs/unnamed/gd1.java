package unnamed;

/** STAND-IN for a Firebase component dependency (named gd1): the type it needs. */
public final class gd1 {
    public final Class type;

    private gd1(Class type) {
        this.type = type;
    }

    public static gd1 b(Class type) {
        return new gd1(type);
    }
}

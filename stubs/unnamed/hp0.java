package unnamed;

import java.util.List;

/** STAND-IN for a Firebase component (named hp0): the type it provides, its dependencies, whether it is a set member, and its factory. */
public final class hp0 {
    public final Class type;
    public final List dependencies;
    public final boolean intoSet;
    public final Object factory;

    hp0(Class type, List dependencies, boolean intoSet, Object factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.intoSet = intoSet;
        this.factory = factory;
    }

    public static gp0 b(Class type) {
        return new gp0(type);
    }
}

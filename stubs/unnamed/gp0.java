package unnamed;

import java.util.ArrayList;
import java.util.List;

/** STAND-IN (see hp0): a component's builder; e makes it a set member, f is its factory, a adds a dependency, b builds it. */
public final class gp0 {
    public final Class type;
    public final List dependencies = new ArrayList();
    public boolean e;
    public Object f;

    gp0(Class type) {
        this.type = type;
    }

    public void a(Object dependency) {
        this.dependencies.add(dependency);
    }

    public hp0 b() {
        if (this.f == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new hp0(this.type, new ArrayList(this.dependencies), this.e, this.f);
    }
}

package unnamed;

/** STAND-IN for a component factory that gives a fixed library version (named fp0). */
public final class fp0 {
    public final u60 value;
    public final byte kind;

    public fp0(u60 value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    public Object create(Object container) {
        return this.value;
    }
}

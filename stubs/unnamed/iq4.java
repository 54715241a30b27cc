package unnamed;

/** STAND-IN for an entry of that source (named iq4). */
public final class iq4 {
    public final Object value;

    public iq4(Object value) {
        this.value = value;
    }
}

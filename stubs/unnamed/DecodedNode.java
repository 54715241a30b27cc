package unnamed;

/** STAND-IN: a decoded JSON value (an org.json object, array, string, number, boolean or NULL). */
public final class DecodedNode {
    public final Object value;

    public DecodedNode(Object value) {
        this.value = value;
    }
}

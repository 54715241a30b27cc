package unnamed;

/** STAND-IN for the value TensorUtils.applyElement turns into a modifier element (named ff). */
public final class ff {
    public final Object value;

    public ff(Object value) {
        this.value = value;
    }
}

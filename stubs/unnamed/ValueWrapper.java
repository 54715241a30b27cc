package unnamed;

/** STAND-IN: the wrapped value a ValueHolderSource may hold (AppUiUtils.unwrapValue). */
public final class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}

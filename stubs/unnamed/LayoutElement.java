package unnamed;

/** STAND-IN for an element a filter is asked about (DispatchFunction kind 22). */
public final class LayoutElement {
    public final Object value;

    public LayoutElement(Object value) {
        this.value = value;
    }
}

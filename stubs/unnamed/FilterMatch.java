package unnamed;

/** STAND-IN (see LayoutElement): what an accepted element is answered with. */
public final class FilterMatch {
    public final Object value;

    public FilterMatch(Object value) {
        this.value = value;
    }
}

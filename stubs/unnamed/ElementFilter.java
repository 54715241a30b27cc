package unnamed;

/** STAND-IN (see LayoutElement): says whether an element is accepted. */
public interface ElementFilter {
    Object apply(LayoutElement element);
}

package unnamed;

/**
 * STAND-IN: Compose's selection BoundaryFunction: the bounds (a packed TextRange) of the word or
 * paragraph around an offset of the selected text.
 */
public interface BoundaryResolver {
    long measureText(SelectionCursor info, int offset);
}

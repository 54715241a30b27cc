package unnamed;

/**
 * STAND-IN: a paragraph's resolved typefaces that may still change (Compose text's TypefaceDirtyTracker
 * chain): each link holds one resolution and its typeface when linked.
 */
public final class TypefaceChain {
    public final Toggleable resolved;
    public final TypefaceChain next;
    public final Object typeface;

    public TypefaceChain(Toggleable resolved, TypefaceChain next) {
        this.resolved = resolved;
        this.next = next;
        this.typeface = resolved.getValue();
    }
}

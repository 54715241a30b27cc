package unnamed;

/** STAND-IN for Kotlin's Ref.IntRef as ParagraphLayout.fillBoundingBoxes names it: the next array slot. */
public final class IndexHolder {
    public int index;
}

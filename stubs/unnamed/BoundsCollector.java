package unnamed;

/** STAND-IN for Kotlin's Ref.FloatRef as ParagraphLayout.fillBoundingBoxes names it: the height of the paragraphs above. */
public final class BoundsCollector {
    public float height;
}

// Stand-in for the item of Compose Foundation's inline content annotation (see README
// "Stand-ins"): the inline content's key.
package unnamed;

public final class InlineContentAnnotation {
    public final String value;

    public InlineContentAnnotation(String value) {
        this.value = value;
    }
}

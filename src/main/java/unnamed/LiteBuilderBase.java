/*
 * A concrete BuilderBase over a GeneratedMessage that adds nothing to the base constructor.
 */
package unnamed;

public final class LiteBuilderBase extends BuilderBase {
    public LiteBuilderBase(final GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}

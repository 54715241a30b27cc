/*
 * A concrete BuilderBase over a GeneratedMessage that adds nothing to the base constructor.
 */
package unnamed;

public final class LiteBuilderImpl extends BuilderBase {
    public LiteBuilderImpl(final GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}

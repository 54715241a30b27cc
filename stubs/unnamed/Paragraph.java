package unnamed;

/**
 * STAND-IN: Compose text's Android paragraph intrinsics as the span styling reads them
 * (ComposeBlockLambda 11): its font resolver and the chain of typefaces resolved for it.
 */
public final class Paragraph {
    public final Object fontResolver;
    public TypefaceChain typefaceCache;

    public Paragraph(Object fontResolver) {
        this.fontResolver = fontResolver;
    }
}

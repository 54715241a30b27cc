package unnamed;

/** STAND-IN: Compose text's span styling pass on Android (ComposeBlockLambda 11): the paragraph it styles. */
public final class SpanFontContext {
    public final Object paragraph;

    public SpanFontContext(Object paragraph) {
        this.paragraph = paragraph;
    }
}

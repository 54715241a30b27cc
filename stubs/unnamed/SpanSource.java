package unnamed;

/**
 * STAND-IN for Compose text's link annotation as the link styling reads it (PathLambda kind 27):
 * the styles the link asks for, or null.
 */
public final class SpanSource {
    public final SpanStyles span;

    public SpanSource(SpanStyles span) {
        this.span = span;
    }

    public SpanStyles getSpan() {
        return this.span;
    }
}

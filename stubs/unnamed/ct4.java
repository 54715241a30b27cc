package unnamed;

/**
 * STAND-IN: a text field's cursor brush as its solid colour (ComposeLambdaBody's default kind, the
 * legacy text field cursor, which no file builds): a, the packed colour (16 = unspecified: no cursor).
 */
public final class ct4 {
    public final long a;

    public ct4(long a) {
        this.a = a;
    }
}

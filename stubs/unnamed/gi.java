package unnamed;

/**
 * STAND-IN: the two edges the stacked snackbars are placed against (ComposeLambdaBody kind 0, which
 * no file builds): t the start, u the end.
 */
public final class gi {
    public static final Object t = new Object();
    public static final Object u = new Object();

    private gi() {
    }
}

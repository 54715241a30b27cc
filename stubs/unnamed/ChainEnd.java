package unnamed;

/**
 * STAND-IN: the end-of-chain marker object a library's lazy initializer reads (ScreenFactory kind
 * 16, read for its class initialization only).
 */
public final class ChainEnd {
    public static final ChainEnd INSTANCE = new ChainEnd();

    private ChainEnd() {
    }
}

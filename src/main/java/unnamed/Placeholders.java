package unnamed;

/** Holder: the preview player's state before any clip (ExchangeHolder kind 0): stopped. */
public final class Placeholders {
    public static final PreviewState VALUE = PreviewStopped.INSTANCE;

    private Placeholders() {
    }
}

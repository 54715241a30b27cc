package unnamed;

/**
 * The state of a sound bank's preview clip (the sound bank screen's player, ExchangeHolder kind
 * 0): PreviewLoading, PreviewPlaying, PreviewStopped or PreviewError.
 */
public abstract class PreviewState {
    PreviewState() {
    }
}

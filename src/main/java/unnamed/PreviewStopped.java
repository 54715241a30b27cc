package unnamed;

/** A preview clip is stopped (see PreviewState). */
public final class PreviewStopped extends PreviewState {
    public static final PreviewStopped INSTANCE = new PreviewStopped();

    private PreviewStopped() {
    }

    @Override
    public String toString() {
        return "Stopped";
    }
}

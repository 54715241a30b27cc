package unnamed;

/** A preview clip is loading (see PreviewState). */
public final class PreviewLoading extends PreviewState {
    public static final PreviewLoading INSTANCE = new PreviewLoading();

    private PreviewLoading() {
    }

    @Override
    public String toString() {
        return "Loading";
    }
}

package unnamed;

/** A preview clip is playing (see PreviewState). */
public final class PreviewPlaying extends PreviewState {
    public static final PreviewPlaying INSTANCE = new PreviewPlaying();

    private PreviewPlaying() {
    }

    @Override
    public String toString() {
        return "Playing";
    }
}

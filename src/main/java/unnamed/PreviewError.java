package unnamed;

/** A preview clip could not be played, with the reason (see PreviewState). */
public final class PreviewError extends PreviewState {
    public final String message;

    public PreviewError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error(" + this.message + ")";
    }
}

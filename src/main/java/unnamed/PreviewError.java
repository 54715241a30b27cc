package unnamed;

/**
 * A preview clip failed to play (see PreviewState): SoundBankPreviewTask publishes it with the
 * player's error text, and the sound bank screen then drops its pending choice and tells the user.
 */
public final class PreviewError extends PreviewState {
    public final String message;

    public PreviewError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error(" + message + ")";
    }
}

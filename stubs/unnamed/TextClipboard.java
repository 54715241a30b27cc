package unnamed;

/** STAND-IN for the clipboard a text field copies to and pastes from: its text, if any. */
public final class TextClipboard {
    public boolean hasText;
    public String text;

    public void setText(String text) {
        this.text = text;
        this.hasText = text != null && !text.isEmpty();
    }
}

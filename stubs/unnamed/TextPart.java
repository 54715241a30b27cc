package unnamed;

/** STAND-IN for a commit-text edit command (SwitchLambda kind 24): the text and where the cursor goes after it. */
public final class TextPart {
    public final int newCursorPosition;
    public final String text;

    public TextPart(int newCursorPosition, String text) {
        this.newCursorPosition = newCursorPosition;
        this.text = text;
    }
}

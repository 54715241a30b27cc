package unnamed;

/** STAND-IN: a clef choice as ComposeBlockLambda 3 shows its label: the label's text style. */
public final class ClefOption {
    public final androidx.compose.ui.text.TextStyle style;

    public ClefOption(androidx.compose.ui.text.TextStyle style) {
        this.style = style;
    }
}

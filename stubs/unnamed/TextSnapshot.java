// Stand-in (merged Compose foundation code; see README "Stand-ins"): a text field's text and
// selection at one moment (the selection a packed TextRange).
package unnamed;

public final class TextSnapshot {
    public final CharSequence text;
    public final long selection;

    public TextSnapshot(CharSequence text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}

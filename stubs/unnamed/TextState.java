// Stand-in (merged Compose foundation code; see README "Stand-ins"): a text field's state as its
// set-selection action sees it (ComposeBlock 24): its own (raw) text and the text it shows, each
// with a selection. Without an output transformation both are the same text.
package unnamed;

import androidx.compose.ui.text.TextRange;

public final class TextState {
    /** The untransformed state (this one where no transformation applies). */
    public TextState raw = this;
    private CharSequence text;
    private long selection;

    public TextState(CharSequence text, long selection) {
        this.text = text;
        this.selection = selection;
    }

    public TextSnapshot snapshot() {
        return new TextSnapshot(this.text, this.selection);
    }

    /** The shown text and its selection. */
    public TextSnapshot current() {
        return snapshot();
    }

    public void setSelection(long range) {
        this.selection = TextRange.pack(Math.min(TextRange.getStart(range), this.text.length()),
                Math.min(TextRange.getEnd(range), this.text.length()));
    }

    public void setRawSelection(long range) {
        this.raw.setSelection(range);
    }
}

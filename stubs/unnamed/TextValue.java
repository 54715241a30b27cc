package unnamed;

/** STAND-IN for a text field's value (DispatchFunction kind 9): its text and packed selection. */
public final class TextValue {
    public final String text;
    public final long selection;

    public TextValue(String text, long selection) {
        this.text = text;
        this.selection = selection;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextValue && ((TextValue) other).text.equals(this.text) && ((TextValue) other).selection == this.selection;
    }

    @Override
    public int hashCode() {
        return this.text.hashCode() * 31 + Long.hashCode(this.selection);
    }
}

package unnamed;

/**
 * One button of a dialog of the app's dialog host: its label and its look (ButtonStyle:
 * CommonComposables draws DEFAULT blue, GREEN green, CANCEL white, DESTRUCTIVE red). Equal
 * buttons are equal values (the dialog's composables compare them). The Kotlin callers also name
 * it DialogButton.
 */
public final class DialogAction {
    public final String label;
    public final ButtonStyle style;

    public DialogAction(String label, ButtonStyle style) {
        this.label = label;
        this.style = style;
    }

    /**
     * The code's constructor with the mask of the Kotlin default-argument form: bit 1 leaves the
     * style out (DEFAULT).
     */
    public DialogAction(String label, ButtonStyle style, int mask) {
        this(label, (mask & 2) != 0 ? ButtonStyle.DEFAULT : style);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogAction)) {
            return false;
        }
        DialogAction action = (DialogAction) other;
        return this.label.equals(action.label) && this.style == action.style;
    }

    @Override
    public int hashCode() {
        return this.label.hashCode() * 31 + this.style.hashCode();
    }

    @Override
    public String toString() {
        return "DialogAction(label=" + this.label + ", style=" + this.style + ")";
    }
}

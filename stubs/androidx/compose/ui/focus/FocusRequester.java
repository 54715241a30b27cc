// Stand-in for Compose UI's androidx.compose.ui.focus.FocusRequester (Compose UI cannot be had here;
// see README "Stand-ins"): a handle a screen keeps to move the focus to one field (the field it is
// given to attaches itself to it), e.g. from a name field to the e-mail field after it.
package androidx.compose.ui.focus;

public final class FocusRequester {
    private FocusOwner owner;
    private FocusTarget target;

    /** The field this requester focuses, in the focus owner of its view. */
    public void attach(FocusOwner owner, FocusTarget target) {
        this.owner = owner;
        this.target = target;
    }

    public void detach(FocusTarget target) {
        if (this.target == target) {
            this.owner = null;
            this.target = null;
        }
    }

    /** Gives the field the focus; does nothing while no field is attached. */
    public void requestFocus() {
        if (this.owner != null) {
            this.owner.requestFocus(this.target);
        }
    }

    /** Takes the focus from the field, if it has it. */
    public boolean freeFocus() {
        if (this.owner != null && this.owner.getFocused() == this.target) {
            this.owner.clearFocus(false);
            return true;
        }
        return false;
    }
}

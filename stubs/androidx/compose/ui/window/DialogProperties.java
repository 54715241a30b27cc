// Stand-in for Compose UI's androidx.compose.ui.window.DialogProperties (Compose UI cannot be had
// here; see README "Stand-ins"): whether the back button and a tap outside dismiss a dialog.
package androidx.compose.ui.window;

public final class DialogProperties {
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;

    public DialogProperties(boolean dismissOnBackPress, boolean dismissOnClickOutside) {
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
    }
}

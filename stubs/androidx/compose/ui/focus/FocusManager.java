// Stand-in for Compose UI's androidx.compose.ui.focus.FocusManager (Compose UI cannot be had here;
// see README "Stand-ins"): what LocalFocusManager gives; the screens clear the focus with it when a
// form is sent.
package androidx.compose.ui.focus;

public interface FocusManager {
    /** Takes the focus from whatever holds it (a text field stops taking keys). */
    void clearFocus(boolean force);
}

// Stand-in for Compose foundation's androidx.compose.foundation.text.HandleState (see README
// "Stand-ins"): which handles a text field shows.
package androidx.compose.foundation.text;

public enum HandleState {
    None,
    Selection,
    Cursor
}

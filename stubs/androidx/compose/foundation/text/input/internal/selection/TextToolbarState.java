// Stand-in for Compose foundation's text-field toolbar state
// (androidx.compose.foundation.text.input.internal.selection.TextToolbarState; see README
// "Stand-ins"): which text toolbar a field shows.
package androidx.compose.foundation.text.input.internal.selection;

public enum TextToolbarState {
    None,
    Cursor,
    Selection
}

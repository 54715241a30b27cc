// Stand-in for Compose foundation's androidx.compose.foundation.text.selection.CrossStatus (see
// README "Stand-ins"): whether a selection's start handle lies after its end handle.
package androidx.compose.foundation.text.selection;

public enum CrossStatus {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED
}

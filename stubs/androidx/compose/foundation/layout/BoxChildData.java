// Stand-in for Compose Foundation's Box child data (androidx.compose.foundation.layout; Compose UI
// cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;

/** What a child of a Box asks of it: an own alignment, or to take the Box's size. */
public final class BoxChildData {
    public Alignment alignment;
    public boolean matchParentSize;
}

// Stand-in for Compose UI's androidx.compose.ui.input.nestedscroll.NestedScrollConnection (see
// README "Stand-ins"): what a parent takes of a nested scroll (packed Offsets); by default nothing.
package androidx.compose.ui.input.nestedscroll;

import androidx.compose.ui.geometry.Offset;

public interface NestedScrollConnection {
    default long onPreScroll(long available, int source) {
        return Offset.Zero;
    }

    default long onPostScroll(long consumed, long available, int source) {
        return Offset.Zero;
    }
}

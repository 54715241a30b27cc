// Stand-in (merged code the first commit does not show; see README "Stand-ins"): the side menu's
// scroll helper, made for its ScrollState: g, the nested-scroll connection the menu's column
// hands to nestedScroll, and itself the fling behaviour given to verticalScroll. The stand-in's
// scrolling dispatches no nested scroll and has no fling, so the helper only holds the state.
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

public final class od4 {
    public final ScrollState state;
    public final NestedScrollConnection g = new NestedScrollConnection() {
    };

    public od4(ScrollState state) {
        this.state = state;
    }
}

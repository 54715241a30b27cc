// Stand-in for the maker's own unpublished list layout manager (see README "Stand-ins"): a
// LinearLayoutManager whose scrolling can be locked (scrollLocked, which the older version's (B's)
// leaderboard sets while its first page loads).
package com.zalberio.utils;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ImprovedLinearLayoutManager extends LinearLayoutManager {
    public boolean scrollLocked;

    public ImprovedLinearLayoutManager(int orientation) {
        super(orientation);
    }
}

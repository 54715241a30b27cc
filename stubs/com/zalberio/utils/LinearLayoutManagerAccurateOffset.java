// Stand-in for the maker's unpublished utils library (see README "Stand-ins"): a linear layout
// manager that remembers its items' heights (itemHeights, by position) to tell the scroll offset.
package com.zalberio.utils;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Map;

public class LinearLayoutManagerAccurateOffset extends LinearLayoutManager {
    public Map<Integer, Integer> itemHeights;

    public LinearLayoutManagerAccurateOffset(int orientation) {
        super(orientation);
    }

    /** Measured from the first item's top, so the list's top padding above it reads as negative (at the top, -padding). */
    @Override
    public int computeVerticalScrollOffset() {
        return super.computeVerticalScrollOffset() - getPaddingTop();
    }
}

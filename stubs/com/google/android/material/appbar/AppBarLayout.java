// Stand-in for Material's AppBarLayout (an AAR; see README "Stand-ins"): a vertical bar over a
// scrolling list that tells its listeners how far it is collapsed (0 expanded; negative while
// collapsing). This stand-in does not collapse: it stays expanded. a is the name R8 gave
// addOnOffsetChangedListener.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void a(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }
}

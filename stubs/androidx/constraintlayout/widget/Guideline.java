// Stand-in for androidx.constraintlayout's Guideline (an AAR; see README "Stand-ins"): an
// invisible line a layout is aligned on; the distance from the end is kept for the layout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Guideline extends View {
    private int guidelineEnd = -1;

    public Guideline(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void setGuidelineEnd(int margin) {
        guidelineEnd = margin;
        requestLayout();
    }

    public int getGuidelineEnd() {
        return guidelineEnd;
    }
}

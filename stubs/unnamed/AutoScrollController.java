package unnamed;

import android.widget.ListView;

/** STAND-IN: appcompat's ListViewAutoScrollHelper as DispatchTask kind 2 (its scroll runnable) drives it. */
public final class AutoScrollController {
    public final DropDownList targetView;
    public final ListView listView;
    public final RampScroller scroller = new RampScroller();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScrollController(DropDownList targetView) {
        this.targetView = targetView;
        this.listView = targetView;
    }

    /** There is a direction to scroll in and the list can still scroll that way. */
    public final boolean shouldAnimate() {
        float velocity = scroller.targetVelocityY;
        return velocity != 0.0F && listView.canScrollList(velocity > 0.0F ? 1 : -1);
    }
}

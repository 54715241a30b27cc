// Stand-in for androidx's LinearLayoutManager (an AAR; see README "Stand-ins"): the list's items
// one under the other (the RecyclerView stand-in lays them out so).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /** The position of the last item shown (R8's name for findLastVisibleItemPosition); -1 for none. */
    public int P0() {
        if (list == null) {
            return -1;
        }
        int bottom = list.getScrollY() + list.getHeight();
        int last = -1;
        for (int i = 0; i < list.items.getChildCount(); i++) {
            if (list.items.getChildAt(i).getTop() < bottom) {
                last = i;
            }
        }
        return last;
    }
}

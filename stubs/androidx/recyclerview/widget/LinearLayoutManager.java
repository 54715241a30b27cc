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
}

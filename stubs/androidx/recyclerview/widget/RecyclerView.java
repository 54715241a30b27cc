// Stand-in for androidx's RecyclerView (an AAR; see README "Stand-ins"): a vertical list that
// scrolls, with every item of its adapter made and bound at once (no recycling). Only what the
// older version's (B's) screens call is here; k is the name R8 gave addOnScrollListener.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {

    /** How the list lays its items out (vertically, one under the other, here). */
    public abstract static class LayoutManager {
    }

    /** An item's view, as the adapter made it. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Makes and binds the list's items. */
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView list;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** The items changed: the list makes them again. */
        public final void notifyDataSetChanged() {
            if (list != null) {
                list.fill();
            }
        }
    }

    private final LinearLayout items;
    private final List<y0.M_2> scrollListeners = new ArrayList<>();
    private LayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.list = this;
        }
        fill();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    void fill() {
        items.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(items, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            items.addView(holder.itemView);
        }
    }

    /** Adds a listener told of each scroll (the name R8 gave addOnScrollListener). */
    public void k(y0.M_2 listener) {
        scrollListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (y0.M_2 listener : new ArrayList<>(scrollListeners)) {
            listener.b(this, l - oldl, t - oldt);
        }
    }

    @Override
    public int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    public int computeVerticalScrollRange() {
        return Math.max(0, items.getHeight() + getPaddingTop() + getPaddingBottom() - getHeight());
    }
}

// Stand-in for androidx's RecyclerView (an AAR; see README "Stand-ins"): a vertical list that
// scrolls, with every item of its adapter made and bound at once (no recycling). Only what the
// older version's (B's) screens call is here; k is the name R8 gave addOnScrollListener, z0 its
// scroll listeners, an adapter's a its observers (b, c, d, e: the items changed, inserted,
// removed: the list makes them again), a LinearLayoutManager's P0 findLastVisibleItemPosition.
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
        RecyclerView list;

        /** How far the list has scrolled, as this manager tells it (the list's scroll here). */
        public int computeVerticalScrollOffset() {
            return list.getScrollY();
        }

        public int getPaddingTop() {
            return list.getPaddingTop();
        }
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

        /** Who is told of the adapter's changes (R8's name): every change makes the items again. */
        public final Observers a = new Observers(this);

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

    /** The adapter's change notices (R8's names b, c, d, e), each makes the list's items again. */
    public static final class Observers {
        private final Adapter<?> adapter;

        Observers(Adapter<?> adapter) {
            this.adapter = adapter;
        }

        public void b() {
            adapter.notifyDataSetChanged();
        }

        public void c(int start, int count, Object payload) {
            adapter.notifyDataSetChanged();
        }

        public void d(int start, int count) {
            adapter.notifyDataSetChanged();
        }

        public void e(int start, int count) {
            adapter.notifyDataSetChanged();
        }
    }

    final LinearLayout items;
    /** The scroll listeners (R8's name). */
    public final List<y0.M_2> z0 = new ArrayList<>();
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
        if (layoutManager != null) {
            layoutManager.list = this;
        }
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

    /** Scrolls the list so that the item at that position comes to its top. */
    public void scrollToPosition(int position) {
        View item = items.getChildAt(position);
        scrollTo(0, item != null ? item.getTop() : 0);
    }

    /** Adds a listener told of each scroll (the name R8 gave addOnScrollListener). */
    public void k(y0.M_2 listener) {
        z0.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (y0.M_2 listener : new ArrayList<>(z0)) {
            listener.b(this, l - oldl, t - oldt);
        }
    }

    @Override
    public int computeVerticalScrollOffset() {
        return layoutManager != null ? layoutManager.computeVerticalScrollOffset() : getScrollY();
    }

    @Override
    public int computeVerticalScrollRange() {
        return Math.max(0, items.getHeight() + getPaddingTop() + getPaddingBottom() - getHeight());
    }
}

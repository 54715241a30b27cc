// Stand-in for androidx's RecyclerView.OnScrollListener (an AAR) under the name R8 gave it in the
// older version's (B's) code: b is told each scroll of the list (by dx, dy pixels), a each change
// of its scroll state.
package y0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class M_2 {
    public void a(RecyclerView view, int newState) {
    }

    public void b(RecyclerView view, int dx, int dy) {
    }
}

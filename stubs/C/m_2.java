package C;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Stand-in for ConstraintSet under its obfuscated name (C.m) in the older version's (B's) wizard.
 * The app's ConstraintLayout stand-in places its children as a FrameLayout does, so the set keeps
 * each child's constraints (c, by view id: b clones a layout's) and a applies the horizontal
 * biases a layout can show: a child centred across the layout's width takes its bias.
 */
public final class m_2 {

  public final HashMap<Integer, h_2> c = new HashMap<>();

  /** Clones the layout's children's constraints. */
  public void b(ViewGroup layout) {
    c.clear();
    for (int i = 0; i < layout.getChildCount(); i++) {
      View child = layout.getChildAt(i);
      if (child.getId() != View.NO_ID) {
        c.put(child.getId(), new h_2());
      }
    }
  }

  /** Clears a view's constraint on one side (view id, anchor): nothing is kept of those here. */
  public void c(int viewId, int anchor) {
  }

  /** Applies the set: each child is placed at its horizontal bias of the free width. */
  public void a(ViewGroup layout) {
    for (int i = 0; i < layout.getChildCount(); i++) {
      View child = layout.getChildAt(i);
      h_2 constraint = c.get(child.getId());
      if (constraint != null && child.getLayoutParams() instanceof android.widget.FrameLayout.LayoutParams) {
        android.widget.FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) child.getLayoutParams();
        if (constraint.d.w == 0.5f) {
          params.gravity = (params.gravity & ~android.view.Gravity.HORIZONTAL_GRAVITY_MASK) | android.view.Gravity.CENTER_HORIZONTAL;
        }
        child.setLayoutParams(params);
      }
    }
  }
}

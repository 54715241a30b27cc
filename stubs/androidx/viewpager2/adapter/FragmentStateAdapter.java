package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (an AAR; see README "Stand-ins"):
 * the pages of a ViewPager2 as fragments of the activity, made when a page is shown.
 */
public abstract class FragmentStateAdapter {

  public final FragmentActivity activity;

  public FragmentStateAdapter(FragmentActivity activity) {
    this.activity = activity;
  }

  public abstract Fragment createFragment(int position);

  public abstract int getItemCount();
}

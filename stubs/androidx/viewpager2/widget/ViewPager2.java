package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Stand-in for androidx.viewpager2.widget.ViewPager2 (an AAR; see README "Stand-ins"): shows one
 * page of its adapter at a time (its fragment in this view, which needs an id), moves to a page
 * when asked (setCurrentItem; b is R8's name for it), and tells the page change callbacks (held in
 * s.b, R8's names) which page is selected. No swiping: the callers' buttons and keys move the
 * pages.
 */
public class ViewPager2 extends FrameLayout {

  public abstract static class OnPageChangeCallback {
    public void onPageSelected(int position) {
    }
  }

  public interface PageTransformer {
    void transformPage(View page, float position);
  }

  /** The page change callbacks (R8's names: s.b). */
  public final Callbacks s = new Callbacks();

  public static final class Callbacks {
    public final ArrayList<OnPageChangeCallback> b = new ArrayList<>();
  }

  private FragmentStateAdapter adapter;
  private PageTransformer transformer;
  private int currentItem = -1;

  public ViewPager2(Context context) {
    super(context);
  }

  public ViewPager2(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdapter(FragmentStateAdapter adapter) {
    this.adapter = adapter;
    currentItem = -1;
    setCurrentItem(0);
  }

  public void setPageTransformer(PageTransformer transformer) {
    this.transformer = transformer;
  }

  public int getCurrentItem() {
    return Math.max(0, currentItem);
  }

  public void b(int item) {
    setCurrentItem(item);
  }

  public void setCurrentItem(int item) {
    if (adapter == null || item < 0 || item >= adapter.getItemCount() || item == currentItem) {
      return;
    }
    currentItem = item;
    Fragment page = adapter.createFragment(item);
    ((FragmentActivity) adapter.activity).getSupportFragmentManager().beginTransaction()
        .replace(getId(), page, "page" + item).commitNow();
    if (transformer != null && page.getView() != null) {
      transformer.transformPage(page.getView(), 0f);
    }
    for (OnPageChangeCallback callback : new ArrayList<>(s.b)) {
      callback.onPageSelected(item);
    }
  }
}

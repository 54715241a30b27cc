package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.zalberio.completetrainerapps.activities.WizardActivity;

/** R8 group of page change callbacks, chosen by kind: 2 the tutorial wizard shows the page selected. */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {

  private final int kind;
  private final Object target;

  public PageChangeCallback(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onPageSelected(int position) {
    if (kind == 2) {
      ((WizardActivity) target).showPage(position);
    }
  }
}

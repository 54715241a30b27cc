package transform;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zalberio.completetrainerapps.activities.WizardActivity;

/**
 * R8 group of pager page transformers, chosen by kind: 27 the tutorial wizard's pages as a stack
 * of cards: a page beside the one shown is moved in by the wizard's offset step per page and made
 * smaller by its spacings (the page shown, position 0, stays as it is).
 */
public final class PageTransformer implements ViewPager2.PageTransformer {

  private final int kind;
  private final Object target;

  public PageTransformer(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void transformPage(View page, float position) {
    if (kind != 27) {
      return;
    }
    WizardActivity activity = (WizardActivity) target;
    page.setTranslationX(-position * activity.offsetStep);
    float width = Math.max(1, page.getWidth());
    float scale = 1f - Math.abs(position) * activity.largeSpacing / width;
    page.setScaleX(scale);
    page.setScaleY(scale);
  }
}

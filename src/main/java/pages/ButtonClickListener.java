package pages;

import android.view.View;

import com.zalberio.completetrainerapps.activities.WizardActivity;

/**
 * The tutorial wizard's buttons, chosen by kind: 0 the previous page, 1 the next page, 2 finish
 * (the wizard closes).
 */
public final class ButtonClickListener implements View.OnClickListener {

  private final WizardActivity activity;
  private final int kind;

  public ButtonClickListener(WizardActivity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0:
        activity.viewPager.b(activity.viewPager.getCurrentItem() - 1);
        break;
      case 1:
        activity.viewPager.b(activity.viewPager.getCurrentItem() + 1);
        break;
      case 2:
        activity.closeWizard();
        break;
      default:
        break;
    }
  }
}

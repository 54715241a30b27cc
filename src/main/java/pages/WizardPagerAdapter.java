package pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalberio.completetrainerapps.activities.WizardActivity;
import com.zalberio.completetrainerapps.fragments.WizardFragment;

import java.lang.ref.WeakReference;

/**
 * The pages of B's tutorial wizard: page position p is a WizardFragment showing the wizard's page
 * p + 1; the wizard keeps each page's fragment (fragmentRefs) to tell it when it is selected.
 */
public final class WizardPagerAdapter extends FragmentStateAdapter {

  private final WizardActivity wizardActivity;

  public WizardPagerAdapter(WizardActivity wizardActivity, FragmentActivity activity) {
    super(activity);
    this.wizardActivity = wizardActivity;
  }

  @Override
  public Fragment createFragment(int position) {
    WizardFragment fragment = new WizardFragment();
    fragment.wizard = wizardActivity.wizard;
    fragment.pageNumber = position + 1;
    wizardActivity.fragmentRefs.set(position, new WeakReference(fragment));
    return fragment;
  }

  @Override
  public int getItemCount() {
    return wizardActivity.wizard.getNumberOfPages();
  }
}

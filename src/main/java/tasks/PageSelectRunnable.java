package tasks;

import com.zalberio.completetrainerapps.activities.WizardActivity;
import com.zalberio.completetrainerapps.fragments.WizardFragment;

import java.lang.ref.WeakReference;

/**
 * R8 group of a pager's deferred page work (page index, kind, target), chosen by kind: 3 the
 * tutorial wizard's page is selected: its fragment is told, with whether it was selected before
 * (then the screen was only made again, as on a rotation), and the page counts as selected.
 */
public final class PageSelectRunnable implements Runnable {

  private final int index;
  private final int kind;
  private final Object target;

  public PageSelectRunnable(int index, int kind, Object target) {
    this.index = index;
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    if (kind != 3) {
      return;
    }
    WizardActivity activity = (WizardActivity) target;
    if (activity.fragmentRefs == null || index >= activity.fragmentRefs.size()) {
      return;
    }
    WeakReference reference = (WeakReference) activity.fragmentRefs.get(index);
    WizardFragment fragment = reference == null ? null : (WizardFragment) reference.get();
    if (fragment == null) {
      return;
    }
    boolean selectedBefore = (Boolean) activity.selectedFlags.get(index);
    fragment.onSelected2(0, selectedBefore);
    activity.selectedFlags.set(index, Boolean.TRUE);
  }
}

package tasks;

import com.zalberio.completetrainerapps.fragments.customdrills.CustomDrillFragment;

/**
 * R8 group of the older version's (B's) screens (kind: what it does). Kind 22: back on a custom
 * drill's screen: what it shows is saved and its screens close (onSaveAndExit).
 */
public final class ActionTask implements Runnable {

  private final int kind;
  private final Object target;

  public ActionTask(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    if (kind == 22) {
      ((CustomDrillFragment) target).onSaveAndExit();
    }
  }
}

package B1;

import com.zalberio.completetrainerapps.fragments.customdrills.CustomDrillFragment;

/** The older version's (B's) clef choice, once the drill is saved: the custom drill's screens close. */
public final class SaveCallback implements Runnable {

  public SaveCallback(CustomDrillFragment fragment) {
  }

  @Override
  public void run() {
    CustomDrillFragment.popCustomDrillFragments();
  }
}

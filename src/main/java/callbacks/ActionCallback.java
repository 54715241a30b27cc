package callbacks;

import android.os.Bundle;

import com.zalberio.completetrainerapps.fragments.customdrills.CustomDrillFragment;

import navigation.EventBus;
import navigation.FragmentType;
import utils.Logger2;

/**
 * R8 group of the older version's (B's) custom-drill screens (kind: what it does). Kind 21: the
 * options confirmed and the drill saved: a program's drill goes back to the program's drills (the
 * custom drill's screens close); a quick drill is played, a new one first added to the quick
 * drills.
 */
public final class ActionCallback implements Runnable {

  private final int kind;
  private final CustomDrillFragment fragment;

  public ActionCallback(int kind, CustomDrillFragment fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (kind != 21) {
      return;
    }
    if (fragment.inCustomProgram) {
      CustomDrillFragment.popCustomDrillFragments();
      return;
    }
    if (fragment.customDrillUid == null) {
      fragment.customDrillUid = Logger2.addDrill(fragment.customDrill.serialize(), null);
    }
    Bundle args = fragment.buildResultBundle();
    CustomDrillFragment.popCustomDrillFragments();
    EventBus.getInstance().navigate(FragmentType.NOTE_READING, args);
  }
}

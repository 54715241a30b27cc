package callbacks;

import android.os.Bundle;

import com.zalberio.completetrainerapps.fragments.customdrills.CustomDrillFragment;

import navigation.EventBus;
import navigation.FragmentType;

/**
 * R8 group of the older version's (B's) custom-drill screens (kind: what it does). Kind 21: the
 * options confirmed and the drill saved: a program's drill goes back to the program's drills (the
 * custom drill's screens close); a quick drill is played, a new one unsaved (the drill offers
 * to save it: its hint, its menu, Ctrl+S).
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
    Bundle args = fragment.buildResultBundle();
    CustomDrillFragment.popCustomDrillFragments();
    EventBus.getInstance().navigate(FragmentType.NOTE_READING, args);
  }
}

package com.zalberio.completetrainerapps.fragments.drills;

import utils.Logger2;

/**
 * R8 group of the drill screen's deferred work, chosen by kind: 0 (posted as the screen resumes,
 * once laid out) marks an unsaved custom drill's title and starts the drill when it has not started
 * yet, once its wheel or keyboard is shown (its wizard first, when one waits; the wizard's return
 * resumes the screen and comes here again); 1 (the save command, on the task queue) keeps an unsaved custom drill among the quick
 * custom drills, after which the screen knows it as a saved one.
 */
public final class CardClickListener implements Runnable {

  private final DrillFragment fragment;
  private final int kind;

  public CardClickListener(DrillFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        if (fragment.y() && fragment.status == -1 && !fragment.wheelOrKeyboardAnimationHasEnded) {
          // The first question waits for the answer input to be shown (the wheel laid out, the
          // keyboard's keys in: DrillFragment.markDrillShown, which may show the save hint first).
          fragment.rootView.postDelayed(this, 50);
        } else if (fragment.y()) {
          fragment.updateStarIndicator();
          if (fragment.status == -1) {
            fragment.nextQuestion();
          }
        }
        break;
      case 1:
        String uid = Logger2.addDrill(fragment.customDrill.serialize(), null);
        fragment.app.getHandler().post(() -> {
          fragment.customDrillUID = uid;
          fragment.hasCustomDrillId = true;
          fragment.updateStarIndicator();
          if (fragment.activity != null) {
            fragment.activity.invalidateOptionsMenu();
          }
        });
        break;
      default:
        break;
    }
  }
}

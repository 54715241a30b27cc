package com.zalberio.completetrainerapps.fragments;

import com.zalberio.completemusicreadingtrainer.R;
import com.zalberio.completetrainerapps.App;

import overlays.OverlayHelper;

/**
 * The results screen's work posted for later (R8's group; kind says which): 0 the one-off custom
 * drill kept among the quick custom drills with its score (on B's background tasks; the menu and the
 * unsaved mark follow), 1 the buttons shown once the counters end, 2 the helper on the time bonus
 * shown once, 3 and 5 the unsaved mark set again (the screen made or resumed).
 */
class f_2 implements Runnable {

  public final DrillResultsFragment fragment;
  public final int kind;

  public f_2(DrillResultsFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        fragment.customDrill.putInt("score", fragment.totalScore);
        fragment.customDrillUID = utils.Logger2.addDrill(fragment.customDrill.toDrillString(), null);
        fragment.customDrillSaved = true;
        App.runOnMainThread(() -> {
          fragment.activity.invalidateOptionsMenu();
          fragment.updateMarker();
        });
        break;
      case 1:
        if (fragment.isAdded()) {
          fragment.summaryLayout.findViewById(R.id.results_buttons).setVisibility(android.view.View.VISIBLE);
        }
        break;
      case 2:
        if (fragment.isAdded() && !fragment.displayingDetails && fragment.timeBonusPoints >= 0
            && (fragment.newDrill != null || fragment.customProgram != null)
            && !OverlayHelper.hasBeenDisplayed("overlay_helper_drill_results_time_bonus")) {
          helpers.PopupHelper.show(fragment.activity, "overlay_helper_drill_results_time_bonus", null, null);
        }
        break;
      case 3:
      case 5:
        fragment.updateMarker();
        break;
      default:
        break;
    }
  }
}

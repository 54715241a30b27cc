/*
 * Keeps the program form's in-memory program in step with its switches. Each change writes one
 * flag on formProgram and rewrites the label beside the switch. The fragment then updates the
 * switches that depend on other options.
 */
package com.zalberio.completetrainerapps.fragments.customtraining;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalberio.completetrainerapps.R;
import com.zalberio.completetrainerapps.api.data.CustomProgram;

/**
 * The program form's switches (R8's group; kind says which): 0 chapters, 1 scoring,
 * 2 leaderboards, 3 stars, 4 progressive unlocking (its switch on: all chapters open), 5 the
 * progression shown; each sets the form's program, its text, and the options that follow it.
 */
public class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

  public final CustomProgramFragment fragment;
  public final int kind;

  public CheckedChangeHandler(CustomProgramFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean checked) {
    CustomProgram form = fragment.formProgram;
    // The label must be the third child of the switch's parent in every option row, or this cast
    // or lookup fails.
    TextView text = (TextView) ((android.view.ViewGroup) button.getParent()).getChildAt(2);
    switch (kind) {
      case 0:
        form.setWithChapters(checked);
        text.setText(checked ? R.string.cpfWithChapters : R.string.cpfWithoutChapters);
        break;
      case 1:
        form.setScoringEnabled(checked);
        text.setText(checked ? R.string.cpfScoringEnabled : R.string.cpfScoringDisabled);
        break;
      case 2:
        form.setLeaderboardsEnabled(checked);
        // From here on, the label is chosen from the program's getter rather than from checked, so
        // it shows the value the program holds after the setter.
        text.setText(form.areLeaderboardsEnabled() ? R.string.cpfLeaderboardsEnabled : R.string.cpfLeaderboardsDisabled);
        break;
      case 3:
        form.setStarsEnabled(checked);
        text.setText(form.areStarsEnabled() ? R.string.cpfStarsEnabled : R.string.cpfStarsDisabled);
        break;
      case 4:
        // This switch is inverted: when it is on, progressive unlocking is stored as off, so every
        // chapter is open.
        form.setProgressiveUnlocking(!checked);
        text.setText(form.isProgressivelyUnlocked() ? R.string.cpfProgressivelyUnlocked : R.string.cpfNotProgressivelyUnlocked);
        break;
      case 5:
        form.setDisplayProgression(checked);
        text.setText(form.isProgressionDisplayed() ? R.string.cpfDisplayProgression : R.string.cpfDontDisplayProgression);
        break;
      default:
        break;
    }
    // This runs after every kind, including kinds the switch ignores.
    fragment.updateDependentToggles();
  }
}

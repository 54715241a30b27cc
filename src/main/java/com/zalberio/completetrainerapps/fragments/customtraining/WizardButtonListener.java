package com.zalberio.completetrainerapps.fragments.customtraining;

import android.view.View;

import navigation.EventBus;
import navigation.FragmentType;

/**
 * The custom-training wizard's buttons (kind says which): 0 start (a new program, after signing
 * in), 1 join a shared program (after signing in), 2 close, 3 create an account (sign in, then
 * back out of the wizard).
 */
class WizardButtonListener implements View.OnClickListener {

  public final CustomTrainingWizardFragment fragment;
  public final int kind;

  public WizardButtonListener(CustomTrainingWizardFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0:
        fragment.startLoginOrProgram();
        break;
      case 1:
        fragment.joinSharedProgram();
        break;
      case 2:
        EventBus.getInstance().goBack(false);
        break;
      case 3:
        fragment.clickedButton = 3;
        EventBus.getInstance().showFragment(FragmentType.LOGIN, null);
        break;
      default:
        break;
    }
  }
}

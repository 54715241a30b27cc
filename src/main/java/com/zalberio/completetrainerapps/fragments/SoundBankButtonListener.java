package com.zalberio.completetrainerapps.fragments;

import android.view.View;

/**
 * A sound bank's buttons (R8's group; kind says which): 0 buy (B's purchase flow is not in the
 * tree: nothing is bought, the row stays), 1 download, 2 delete.
 */
class SoundBankButtonListener implements View.OnClickListener {

  public final SoundBanksFragment fragment;
  public final int soundBank;
  public final int kind;

  public SoundBankButtonListener(SoundBanksFragment fragment, int soundBank, int kind) {
    this.fragment = fragment;
    this.soundBank = soundBank;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    if (kind == 1) {
      fragment.activity.soundBankManager.requestDownload(soundBank);
    } else if (kind == 2) {
      fragment.deleteSoundBank(soundBank);
    }
  }
}

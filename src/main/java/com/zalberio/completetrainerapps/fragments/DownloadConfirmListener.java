package com.zalberio.completetrainerapps.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A screen's pull to refresh (R8's group of listeners under this name; the form with the fragment
 * alone): the refresh is the screen's confirm action, a sync; as the sound banks' list of the Custom
 * choice's banks, the banks checked.
 */
class DownloadConfirmListener implements SwipeRefreshLayout.OnRefreshListener, dialogs.DialogBuilder.MultiChoiceCallback {

  public final BaseFragment fragment;

  public DownloadConfirmListener(BaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.onRefresh();
  }

  /**
   * The sound banks checked for the Custom choice are confirmed: those left unchecked are kept out
   * of it ("randomSoundBanks", their ids in SoundBanks.IDS order), and it takes a bank again.
   */
  @Override
  public boolean onSelection(dialogs.ListDialog dialog, Integer[] which, CharSequence[] text) {
    SoundBanksFragment soundBanks = (SoundBanksFragment) fragment;
    java.util.List<Integer> checked = java.util.Arrays.asList(which);
    StringBuilder excluded = new StringBuilder();
    for (int i = 0; i < soundBanks.soundBankIds.size(); i++) {
      if (!checked.contains(i)) {
        excluded.append(excluded.length() == 0 ? "" : ",").append(soundBanks.soundBankIds.get(i));
      }
    }
    com.zalberio.completetrainerapps.App.setPreference("randomSoundBanks", excluded.toString());
    soundBanks.activity.soundBankManager.resetCustomSoundBank();
    return true;
  }
}

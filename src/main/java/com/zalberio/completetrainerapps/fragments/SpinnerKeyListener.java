package com.zalberio.completetrainerapps.fragments;

import android.view.KeyEvent;
import android.view.View;

/** The same as SpinnerTouchListener, for a key pressed on the sound-bank spinner. */
class SpinnerKeyListener implements View.OnKeyListener {

  public final SoundBanksFragment fragment;

  public SpinnerKeyListener(SoundBanksFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    fragment.fragmentStarted = true;
    return false;
  }
}

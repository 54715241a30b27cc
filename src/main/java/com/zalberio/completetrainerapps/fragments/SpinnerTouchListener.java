package com.zalberio.completetrainerapps.fragments;

import android.view.MotionEvent;
import android.view.View;

/**
 * The sound-bank spinner touched (R8's listener): the choices made from now on are the user's, so
 * they are taken however soon after the screen resumed.
 */
class SpinnerTouchListener implements View.OnTouchListener {

  public final SoundBanksFragment fragment;

  public SpinnerTouchListener(SoundBanksFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    fragment.fragmentStarted = true;
    return false;
  }
}

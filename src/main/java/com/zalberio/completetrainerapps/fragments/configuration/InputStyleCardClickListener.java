package com.zalberio.completetrainerapps.fragments.configuration;

import android.view.View;

/** A note input style's card (value 0 the note wheel, 1 the keyboard): chooses it. */
class InputStyleCardClickListener implements View.OnClickListener {

  public final NoteInputStyleConfigurationFragment fragment;
  public final int value;

  public InputStyleCardClickListener(NoteInputStyleConfigurationFragment fragment, int value) {
    this.fragment = fragment;
    this.value = value;
  }

  @Override
  public void onClick(View view) {
    fragment.setNoteInputStyle(value);
  }
}

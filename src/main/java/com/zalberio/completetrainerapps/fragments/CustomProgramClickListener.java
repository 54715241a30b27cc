/*
 * A click on a custom program's item passes that program, with null as the second argument, to the
 * shared EventBus's openCustomProgram.
 */
package com.zalberio.completetrainerapps.fragments;

import android.view.View;

import com.zalberio.completetrainerapps.api.data.CustomProgram;

import navigation.EventBus;

/** A custom program's item on the home screen: opens the program. */
class CustomProgramClickListener implements View.OnClickListener {

  public final MainFragment fragment;
  public final CustomProgram program;

  public CustomProgramClickListener(MainFragment fragment, CustomProgram program) {
    this.fragment = fragment;
    this.program = program;
  }

  @Override
  public void onClick(View view) {
    // The program was fixed when the listener was built, so each item needs its own listener.
    EventBus.getInstance().openCustomProgram(program, null);
  }
}

package com.zalberio.completetrainerapps.fragments.customtraining;

import android.content.DialogInterface;
import android.view.View;

import com.zalberio.completetrainerapps.api.data.CustomProgram;

import navigation.EventBus;

/**
 * The custom programs' buttons (R8's group; kind says which, target what it acts on): 3 a program's
 * card (target the program) opens it, 4 the join screen's button (target the screen) joins the
 * program of the code typed; 0 the OK of the chapters screen's connection error (nothing more).
 */
public class CardClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

  public final int kind;
  public final Object target;

  public CardClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }

  @Override
  public void onClick(View view) {
    if (kind == 3) {
      EventBus.getInstance().openCustomProgram((CustomProgram) target, null);
    } else if (kind == 4) {
      ((JoinCustomProgramFragment) target).submitJoin();
    }
  }
}

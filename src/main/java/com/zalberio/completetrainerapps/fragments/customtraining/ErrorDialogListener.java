package com.zalberio.completetrainerapps.fragments.customtraining;

import android.content.DialogInterface;

/** The OK of a program screen's error message (R8's group; kind 1): the message closes, nothing more. */
public class ErrorDialogListener implements DialogInterface.OnClickListener {

  public final int kind;
  public final Object fragment;

  public ErrorDialogListener(int kind, Object fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}

package com.zalberio.completetrainerapps.fragments;

import android.content.DialogInterface;

import ui.ViewUtils;

/**
 * The buttons of the home screen's what's-new dialog (kind 0 confirm: opens the list of changes,
 * the page the about screen links; kind 1 cancel: nothing more).
 */
class WhatsNewDialogListener implements DialogInterface.OnClickListener {

  public final MainFragment fragment;
  public final int kind;

  public WhatsNewDialogListener(MainFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (kind == 0) {
      fragment.startIntent(ViewUtils.createUrlIntent("https://sampleapp.example/changelog/android/"));
    }
  }
}

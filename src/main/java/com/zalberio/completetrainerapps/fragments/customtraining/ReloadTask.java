package com.zalberio.completetrainerapps.fragments.customtraining;

/** The program form's work posted to the main thread (R8's group; kind 1): the upload's waiting ends. */
public class ReloadTask implements Runnable {

  public final CustomProgramFragment fragment;
  public final int kind;

  public ReloadTask(CustomProgramFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 1) {
      fragment.hideImageUploadProgress();
    }
  }
}

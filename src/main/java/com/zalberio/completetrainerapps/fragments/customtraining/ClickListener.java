package com.zalberio.completetrainerapps.fragments.customtraining;

import java.io.File;

import images.CustomImageManager;

/**
 * The program form's picture sent (R8's group; kind 0, the picture's uid from the server): the
 * picked picture is kept under its uid and becomes the program's; the waiting ends, the pictures
 * to choose from close.
 */
public class ClickListener implements Runnable {

  public final ImageUploadCallback callback;
  public final String uid;
  public final int kind;

  public ClickListener(ImageUploadCallback callback, String uid, int kind) {
    this.callback = callback;
    this.uid = uid;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 0) {
      CustomProgramFragment fragment = callback.fragment;
      File kept = new File(CustomImageManager.getImagePath(uid));
      kept.getParentFile().mkdirs();
      new File(fragment.activity.getCacheDir(), "custom_program_image").renameTo(kept);
      fragment.setImage(uid, true);
      fragment.hideImageUploadProgress();
      fragment.closeImageChooser();
    }
  }
}

package com.zalberio.completetrainerapps.fragments.customtraining;

import android.view.View;

import androidx.activity.result.ActivityResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

import com.zalberio.completetrainerapps.App;

/**
 * The program form's picture of the user's own, picked (R8's group; kind 0): the picture is kept
 * in the app's cache and sent to the server (ImageUploadCallback hears the answer), the button
 * waiting meanwhile.
 */
public class ImagePickerCallback {

  public final CustomProgramFragment fragment;
  public final int kind;

  public ImagePickerCallback(CustomProgramFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  public void onActivityResult(ActivityResult result) {
    if (kind != 0 || result.getData() == null || result.getData().getData() == null) {
      return;
    }
    try (InputStream in = fragment.activity.getContentResolver().openInputStream(result.getData().getData())) {
      byte[] bytes = in.readAllBytes();
      File picked = new File(fragment.activity.getCacheDir(), "custom_program_image");
      try (OutputStream out = new FileOutputStream(picked)) {
        out.write(bytes);
      }
      fragment.chooserButton.setVisibility(View.GONE);
      fragment.chooserProgressBar.setVisibility(View.VISIBLE);
      programs.CustomProgramRepository store = App.instance.getRepository();
      store.api.uploadImage(Collections.singletonMap("imageData", java.util.Base64.getEncoder().encodeToString(bytes)),
          store.user.getUID(), store.user.getSecret()).enqueue(new ImageUploadCallback(fragment));
    } catch (Exception e) {
      fragment.hideImageUploadProgress();
    }
  }
}

package com.zalberio.completetrainerapps.fragments;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import programs.CustomProgramRepository;

/**
 * R8 group of the older version's (B's) sign-in screen (kind: which activity's result). 1 and 7:
 * a provider's sign-in (Google's): not rebuilt here (README "Stand-ins"), its activity answers as
 * a user who backed out would, and the sign-in buttons can be used again. 4: a picture picked for
 * the avatar: it is kept in the avatars' directory (picked_avatar) and shown.
 */
public final class LoginFragmentCallback implements ActivityResultCallback<ActivityResult> {

  private final LoginFragment fragment;
  private final int kind;

  public LoginFragmentCallback(LoginFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onActivityResult(ActivityResult result) {
    if (!fragment.y()) {
      return;
    }
    if (kind == 4) {
      Uri picture = result.getResultCode() == Activity.RESULT_OK && result.getData() != null ? result.getData().getData() : null;
      if (picture == null) {
        return;
      }
      File picked = new File(CustomProgramRepository.getAvatarDirectory() + "picked_avatar");
      try (InputStream in = fragment.activity.getContentResolver().openInputStream(picture); OutputStream out = new FileOutputStream(picked)) {
        in.transferTo(out);
      } catch (Exception e) {
        logging.ErrorLogger.logException(e);
        return;
      }
      ((ImageView) fragment.contentContainer.findViewById(2131361899)).setImageURI(Uri.fromFile(picked));
      fragment.manuallyPickedAvatarDisplayed = true;
      fragment.automaticAvatarDisplayed = false;
    } else {
      fragment.setButtonsEnabled(true);
    }
  }
}

package com.zalberio.completetrainerapps.fragments;

import android.app.Activity;
import android.net.Uri;
import android.util.Base64;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.api.data.APIUser;

import java.io.InputStream;
import java.util.HashMap;

import dialogs.AlertDialogBuilder;
import dialogs.MultiChoiceDialog;

/**
 * R8 group of the older version's (B's) account screen (kind: what it is told). 0: the name
 * dialog's text confirmed: the name is changed on the server. 3: a picture picked for the avatar:
 * it goes to the server as the user's avatar.
 */
class MyAccountCallback implements ActivityResultCallback<ActivityResult>, AlertDialogBuilder.InputCallback {

  private final MyAccountFragment fragment;
  private final int kind;

  MyAccountCallback(MyAccountFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void onInput(MultiChoiceDialog dialog, CharSequence text) {
    if (kind == 0) {
      fragment.new OnUserNameEditedThread(text).start();
    }
  }

  @Override
  public void onActivityResult(ActivityResult result) {
    APIUser user = App.instance.getRepository().user;
    if (kind != 3 || user == null || result.getResultCode() != Activity.RESULT_OK || result.getData() == null || result.getData().getData() == null) {
      return;
    }
    Uri picture = result.getData().getData();
    try (InputStream in = fragment.activity.getContentResolver().openInputStream(picture)) {
      HashMap<String, Object> changes = new HashMap<>();
      changes.put("avatarData", Base64.encodeToString(in.readAllBytes(), Base64.NO_WRAP));
      fragment.saveUserSettings(changes);
    } catch (Exception e) {
      logging.ErrorLogger.logException(e);
    }
  }
}

package com.zalberio.completetrainerapps.fragments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalberio.completetrainerapps.App;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import programs.CustomProgramRepository;

/**
 * R8 group of the older version's (B's) sign-in screen's buttons (kind: which). The sign-in
 * choices: 3 Apple, 4 Google, 8 Facebook (not rebuilt: they answer as a user who backed out would,
 * README "Stand-ins": Apple's page at its return address, to its web view's client LoginFragment$3,
 * Facebook's login to its callback LoginFragment$5), 9 an e-mail address (a code is sent to it), 7
 * a code (given to the user).
 * 0 sends the code to the e-mail address; 1 signs in with the code (an e-mail's, or a code
 * sign-in's); 2 the name (and e-mail, avatar) of a new account given: the account is made, or the
 * user's completed; 5 picks a picture for the avatar; 6 back to the sign-in choices.
 */
public final class LoginFragmentClickListener implements View.OnClickListener {

  private final LoginFragment fragment;
  private final int kind;

  public LoginFragmentClickListener(LoginFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  private String text(int id) {
    CharSequence text = ((TextView) fragment.contentContainer.findViewById(id)).getText();
    return text == null ? "" : text.toString().trim();
  }

  @Override
  public void onClick(View view) {
    LoginFragment f = fragment;
    switch (kind) {
      case 3:
        f.webView = new WebView(f.activity);
        new LoginFragment$3(f).handleUrl("https://api.app.example/login/callback?success=false");
        break;
      case 8:
        new LoginFragment$5(f).onCancel();
        break;
      case 4:
        f.setButtonsEnabled(true);
        break;
      case 9:
      case 7:
        f.loginEmail = null;
        f.currentLayout = kind == 9 ? LoginFragment.ContentLayout.EMAIL_INPUT : LoginFragment.ContentLayout.CODE_INPUT;
        f.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        f.updateLayoutVisibility();
        break;
      case 0: {
        f.loginEmail = text(2131362814);
        Map<String, String> body = new HashMap<>();
        body.put("email", f.loginEmail);
        f.activity.showWaitingScreen(true, 2131953081, false, null);
        f.userSession.api.createEmailAuthCode(body).enqueue(new LoginFragment$6(f));
        break;
      }
      case 1:
        if (f.loginEmail != null) {
          Map<String, String> body = new HashMap<>();
          body.put("email", f.loginEmail);
          body.put("code", text(2131362815));
          f.activity.showWaitingScreen(true, 2131953081, false, null);
          f.userSession.api.postEmailAuthCode(body).enqueue(new LoginFragment$7(f));
        } else {
          f.signInWithProvider(text(2131362815), null, null, 11, null);
        }
        break;
      case 2:
        saveAccount(f);
        break;
      case 5:
        f.avatarPickerLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        break;
      case 6:
        f.hasExtraContent();
        break;
      default:
        break;
    }
  }

  /** The new account made (a provider's or a code's) or, for a user the server has, completed. */
  private void saveAccount(LoginFragment f) {
    Map<String, Object> fields = new HashMap<>();
    fields.put("name", text(2131362963));
    if (f.askingForEmail) {
      fields.put("email", text(2131362248));
    }
    if (f.automaticAvatarDisplayed || f.manuallyPickedAvatarDisplayed) {
      File avatar = new File(CustomProgramRepository.getAvatarDirectory() + (f.automaticAvatarDisplayed ? "automatic_avatar" : "picked_avatar"));
      try {
        fields.put("avatarData", Base64.encodeToString(Files.readAllBytes(avatar.toPath()), Base64.NO_WRAP));
      } catch (Exception e) {
        logging.ErrorLogger.logException(e);
      }
    }
    App.setPreference("shouldAskForUserInfoAtNextSignIn", false);
    f.activity.showWaitingScreen(true, 2131953081, false, null);
    if (f.apiUser != null) {
      f.userSession.api.updateUser(fields, f.apiUser.getUID(), f.apiUser.getSecret()).enqueue(new LoginFragment$10(f));
      return;
    }
    String provider = f.loginType == 2 ? "google" : f.loginType == 4 ? "apple" : f.loginType == 6 ? "facebook" : "code";
    fields.put(provider + "Id", CustomProgramRepository.encode(provider + f.loginId));
    if (f.loginType == 11) {
      fields.put("signingInViaCode", "1");
    }
    if (!TextUtils.isEmpty(f.loginEmail) && !fields.containsKey("email")) {
      fields.put("email", f.loginEmail);
    }
    f.userSession.api.createUser(fields).enqueue(new LoginFragment$11(f));
  }
}

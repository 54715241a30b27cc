/*
 * Full-screen login dialog that moves through four content layouts: social buttons, e-mail input,
 * code input, and avatar picker with profile fields. currentLayout tracks the layout and
 * updateLayoutVisibility shows it. Each provider path ends in signInWithProvider, which encodes a
 * provider-prefixed identifier and sends it to the API. The reply either finishes login through
 * syncUserData and completeLogin, or opens the profile step through continueSignIn, which may
 * download an avatar. onSaveInstanceState and onContentCreated carry the attempt, avatar flags,
 * layout and apiUser across recreation, then resume a pending sync or repeat the sign-in call.
 */
package com.zalberio.completetrainerapps.fragments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import programs.CustomProgramRepository;
import auth.AuthManager;
import auth.AuthSyncHelper;
import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.materialedittext.MaterialEditText;
import com.google.android.gms.internal.measurement.c2_2;
import images.ImageLoader;
import logging.Logger2;
import navigation.EventBus;
import navigation.FragmentType;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class LoginFragment extends FullScreenDialogFragment {
  /**
   * Session repository, set in onCreateView; this class reads its user, its api client and its
   * syncInProgress state, so no login step can run before onCreateView.
   */
  public CustomProgramRepository userSession;
  /**
   * Provider type of the current attempt. signInWithProvider gives types 2, 4, 6 and 11 a token
   * prefix, and type 9 marks an e-mail-code user without a name. Zero means no attempt, and
   * onSaveInstanceState then skips the login fields.
   */
  public int loginType;
  public String loginId;
  public String loginName;
  public String loginEmail;
  public String loginAvatarUrl;
  public WebView webView;
  public w2.a_2 dialogHelper;
  /**
   * Read by onActivityResult; when it is null, results go only to the superclass.
   */
  public T1.g_2 callbackManager;
  public B3.q_2 signInHelper;
  /**
   * User returned by the server while the profile step is pending; it is saved across recreation
   * as a Serializable.
   */
  public APIUser apiUser;
  public androidx.fragment.app.m_2 signInLauncher;
  /**
   * Avatar flags: onContentCreated uses them to decide whether to reload an avatar file after
   * recreation, and which one, while the image callbacks keep automatic and picked display
   * mutually exclusive.
   */
  public boolean automaticAvatarDownloaded = false;
  public boolean automaticAvatarDisplayed = false;
  public boolean manuallyPickedAvatarDisplayed = false;
  /**
   * Set once syncUserData has started the download. After recreation, it makes onContentCreated
   * wait for or finish that sync instead of repeating the sign-in call.
   */
  public boolean syncDataCallMade = false;
  public int currentLayout = ContentLayout.SOCIAL_LOGIN;
  /**
   * True only for code logins (type 11) without an e-mail. It shows the e-mail views in the
   * profile step and makes LoginFragment$15 require a valid address.
   */
  public boolean askingForEmail = false;
  public boolean firstLaunch = true;
  /**
   * The current watchers are kept so updateLayoutVisibility can remove the previous one before
   * adding a new one, which avoids duplicate listeners when a layout is shown again.
   */
  private TextWatcher emailInputWatcher;
  private TextWatcher codeInputWatcher;
  private TextWatcher nameInputWatcher;

  public final androidx.fragment.app.m_2 loginLauncher =
      (androidx.fragment.app.m_2)
          S(new androidx.fragment.app.G_2(2), new LoginFragmentCallback(this, 1));

  public final androidx.fragment.app.m_2 avatarPickerLauncher =
      (androidx.fragment.app.m_2)
          S(new androidx.fragment.app.G_2(2), new LoginFragmentCallback(this, 4));

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Forwards the result to the callback registered for this request code
    T1.g_2 registry = callbackManager;
    if (registry != null) {
      // Instance registrations are checked first. The static table T1.g_2.c is consulted only when
      // no instance callback matches, and it is read while synchronized on T1.g_2.b.
      T1.f_2 callback = (T1.f_2) registry.a.get(requestCode);
      if (callback != null) {
        callback.a(data, resultCode);
      } else {
        T1.f_2 staticCallback;
        synchronized (T1.g_2.b) {
          staticCallback = (T1.f_2) T1.g_2.c.get(requestCode);
        }
        if (staticCallback != null) {
          staticCallback.a(data, resultCode);
        }
      }
    }
    // The superclass runs in every case, after any matching callback.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LoginFragmentCallback callback = new LoginFragmentCallback(this, 7);
    signInLauncher =
        (androidx.fragment.app.m_2)
            S(new androidx.fragment.app.G_2(2), new A1.s_2(10, callback));
  }

  @Override
  public final View onCreateView(
      LayoutInflater layoutInflater,
      ViewGroup viewGroup,
      Bundle savedInstanceState) {
    userSession = app.getCustomProgramRepository();
    return super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
  }

  @Override
  public final View createTopView(ViewGroup container) {
    return layoutInflater.inflate(2131558539, container, false);
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Login fields are written only when an attempt exists (type above zero); otherwise the
    // restore path falls back to its defaults of 0 and null.
    if (loginType > 0) {
      outState.putInt("loginType", loginType);
      outState.putString("loginId", loginId);
      outState.putString("loginName", loginName);
      outState.putString("loginEmail", loginEmail);
      outState.putString("loginAvatarUrl", loginAvatarUrl);
      outState.putBoolean("automaticAvatarDownloaded", automaticAvatarDownloaded);
      outState.putBoolean("automaticAvatarDisplayed", automaticAvatarDisplayed);
      outState.putBoolean("manuallyPickedAvatarDisplayed", manuallyPickedAvatarDisplayed);
    }
    // Only view 2131362429 is sampled, because setButtonsEnabled always changes all five buttons
    // together.
    if (!contentContainer.findViewById(2131362429).isEnabled()) {
      outState.putBoolean("loginButtonsDisabled", true);
    }
    if (syncDataCallMade) {
      outState.putBoolean("syncDataCallMade", true);
    }
    // The layout is always written, while the boolean flags are written only when true, since the
    // restore path defaults them to false.
    outState.putInt("currentLayout", currentLayout);
    if (askingForEmail) {
      outState.putBoolean("askingForEmail", true);
    }
    if (apiUser != null) {
      outState.putSerializable("apiUser", apiUser);
    }
  }

  @Override
  public final void onContentCreated(Bundle savedInstanceState) {
    // Restore path: every field is restored first, and only then does the code decide whether to
    // resume a sync, redisplay the avatar or resend the sign-in call.
    if (savedInstanceState != null) {
      loginType = savedInstanceState.getInt("loginType", 0);
      loginId = savedInstanceState.getString("loginId", null);
      loginName = savedInstanceState.getString("loginName", null);
      loginEmail = savedInstanceState.getString("loginEmail", null);
      loginAvatarUrl = savedInstanceState.getString("loginAvatarUrl", null);
      automaticAvatarDownloaded =
          savedInstanceState.getBoolean("automaticAvatarDownloaded", false);
      automaticAvatarDisplayed = savedInstanceState.getBoolean("automaticAvatarDisplayed", false);
      manuallyPickedAvatarDisplayed =
          savedInstanceState.getBoolean("manuallyPickedAvatarDisplayed", false);
      apiUser = (APIUser) savedInstanceState.getSerializable("apiUser");
      setButtonsEnabled(!savedInstanceState.getBoolean("loginButtonsDisabled", false));
      syncDataCallMade = savedInstanceState.getBoolean("syncDataCallMade", false);
      currentLayout =
          savedInstanceState.getInt("currentLayout", ContentLayout.SOCIAL_LOGIN);
      askingForEmail = savedInstanceState.getBoolean("askingForEmail", false);
      // A started sync must not be repeated. If it has already ended, login completes at once;
      // otherwise LoginFragment$1 is registered to complete login when the sync ends.
      if (syncDataCallMade) {
        if (!userSession.syncInProgress) {
          completeLogin();
        } else {
          userSession.addSyncCallback(new LoginFragment$1(this));
        }
      } else {
        if (currentLayout == ContentLayout.AVATAR_PICKER) {
          if (automaticAvatarDisplayed || automaticAvatarDownloaded || manuallyPickedAvatarDisplayed) {
            ImageLoader.load(
                "file://"
                    + CustomProgramRepository.getAvatarDirectory()
                    + (automaticAvatarDisplayed ? "automatic_avatar" : "picked_avatar"),
                (ImageView) contentContainer.findViewById(2131361899));
          }
        } else {
          if (loginType > 0) {
            // An attempt interrupted before the profile step is resent with the saved values,
            // which also shows the waiting screen again.
            signInWithProvider(loginId, loginName, loginEmail, loginType, loginAvatarUrl);
          }
        }
      }
    } else {
      // Fresh start: if the session already has a user, the dialog closes at once after an
      // EventBus refresh.
      setButtonsEnabled(true);
      if (userSession.user != null) {
        EventBus.getInstance().refresh(1);
        activity.closeFullScreenDialog(5);
      }
    }
    // Runs on both paths so the visible container and its watchers match currentLayout before the
    // click listeners are attached.
    updateLayoutVisibility();
    // Each view gets a LoginFragmentClickListener with its own mode number; the last three are the
    // confirm views that the text watchers enable and disable.
    contentContainer.findViewById(2131362430).setOnClickListener(new LoginFragmentClickListener(this, 7));
    contentContainer.findViewById(2131362426).setOnClickListener(new LoginFragmentClickListener(this, 3));
    contentContainer.findViewById(2131362429).setOnClickListener(new LoginFragmentClickListener(this, 4));
    contentContainer.findViewById(2131362428).setOnClickListener(new LoginFragmentClickListener(this, 8));
    contentContainer.findViewById(2131362427).setOnClickListener(new LoginFragmentClickListener(this, 9));
    contentContainer.findViewById(2131361901).setOnClickListener(new LoginFragmentClickListener(this, 5));
    contentContainer.findViewById(2131362713).setOnClickListener(new LoginFragmentClickListener(this, 6));
    contentContainer.findViewById(2131361957).setOnClickListener(new LoginFragmentClickListener(this, 0));
    contentContainer.findViewById(2131361941).setOnClickListener(new LoginFragmentClickListener(this, 1));
    contentContainer.findViewById(2131361950).setOnClickListener(new LoginFragmentClickListener(this, 2));
  }

  /**
   * Acts as a back step. From the e-mail or code layout it clears both input fields, restores user
   * orientation, returns to the social layout and returns true; every other layout returns false.
   */
  @Override
  public final boolean hasExtraContent() {
    if (currentLayout == ContentLayout.CODE_INPUT
        || currentLayout == ContentLayout.EMAIL_INPUT) {
      ((MaterialEditText) contentContainer.findViewById(2131362814)).setText("");
      ((MaterialEditText) contentContainer.findViewById(2131362815)).setText("");
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
      currentLayout = ContentLayout.SOCIAL_LOGIN;
      updateLayoutVisibility();
      return true;
    }
    return false;
  }

  /**
   * Int values for currentLayout. A value outside these four hides all four containers in
   * updateLayoutVisibility.
   */
  static class ContentLayout {
    static final int SOCIAL_LOGIN = 1;
    static final int EMAIL_INPUT = 3;
    static final int CODE_INPUT = 4;
    static final int AVATAR_PICKER = 5;
  }

  /**
   * Common error path. When y() is false it does nothing; otherwise it re-enables the login
   * buttons so the user can retry, dismisses the waiting screen, shows the message and restores
   * user orientation.
   */
  public final void showError(int messageStringId) {
    if (y()) {
      setButtonsEnabled(true);
      activity.dismissWaitingScreen();
      c2_2.f(activity, 2131952239, messageStringId, null);
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }
  }

  /**
   * Enables or disables the five social-layout buttons together; onSaveInstanceState samples view
   * 2131362429 as their shared state.
   */
  public final void setButtonsEnabled(boolean enabled) {
    contentContainer.findViewById(2131362430).setEnabled(enabled);
    contentContainer.findViewById(2131362426).setEnabled(enabled);
    contentContainer.findViewById(2131362429).setEnabled(enabled);
    contentContainer.findViewById(2131362428).setEnabled(enabled);
    contentContainer.findViewById(2131362427).setEnabled(enabled);
  }

  public final void signInWithProvider(
      String userId, String name, String email, int type, String avatarUrl) {
    // The attempt is stored before the request is sent, so onSaveInstanceState can save it and
    // onContentCreated can resend it if the fragment is recreated while the call is pending.
    loginType = type;
    loginId = userId;
    loginName = name;
    loginEmail = email;
    loginAvatarUrl = avatarUrl;
    if (type == 2) {
      Logger2.log(
          "Successfully signed in via Google, id: "
              + userId
              + ", name: "
              + name
              + ", email: "
              + email);
    } else if (type == 4) {
      Logger2.log(
          "Successfully signed in via Apple, id: "
              + userId
              + ", name: "
              + name
              + ", email: "
              + email);
    } else if (type == 6) {
      Logger2.log(
          "Successfully signed in via Facebook, id: "
              + userId
              + ", name: "
              + name
              + ", email: "
              + email);
    } else if (type == 11) {
      Logger2.log("Signed in via Code");
    }
    // Each provider's prefix keeps ids from different providers apart; for example, type 4 with id
    // "001" gives "apple001" before encoding.
    String authToken = "";
    if (type == 2) {
      authToken = "google" + userId;
    } else if (type == 4) {
      authToken = "apple" + userId;
    } else if (type == 6) {
      authToken = "facebook" + userId;
    } else if (type == 11) {
      authToken = "code" + userId;
    }
    authToken = CustomProgramRepository.encode(authToken);
    String encodedEmail = null;
    // An empty or null e-mail or name is sent as null rather than encoded.
    if (!TextUtils.isEmpty(email)) {
      encodedEmail = CustomProgramRepository.encode(email);
    }
    String encodedName = null;
    if (!TextUtils.isEmpty(name)) {
      encodedName = CustomProgramRepository.encode(name);
    }
    activity.showWaitingScreen(
        true,
        2131953081,
        false,
        null);
    // The captured name, avatar URL and e-mail go into LoginFragment$8, which decides between
    // finishing login and opening the profile step.
    userSession.api
        .signIn(authToken, encodedEmail, encodedName)
        .enqueue(new LoginFragment$8(this, type, name, avatarUrl, email));
  }

  public static void continueSignIn(
      LoginFragment loginFragment, int type, String name, String avatarUrl, String email) {
    // When y() is false, nothing changes, including the layout.
    if (!loginFragment.y()) {
      return;
    }
    // askingForEmail is set before updateLayoutVisibility runs, so the e-mail views appear only
    // for code logins that lack an address.
    loginFragment.currentLayout = ContentLayout.AVATAR_PICKER;
    loginFragment.askingForEmail = type == 11 && TextUtils.isEmpty(email);
    TextView nameEditText =
        (MaterialEditText) loginFragment.contentContainer.findViewById(2131362963);
    if (name != null && !name.isEmpty()) {
      // A name that is too long is cut down to its first word, or cleared if that is still too long
      String shortenedName;
      // For example, if the maximum were 10, "Annabelle Smithson" would be cut to "Annabelle",
      // while a single over-long word has no space left and is cleared. A null or empty name
      // leaves the field's current text unchanged.
      for (shortenedName = name.trim();
          shortenedName.length() > APIUser.NAME_MAXIMUM_LENGTH && shortenedName.contains(" ");
          shortenedName = shortenedName.substring(0, shortenedName.indexOf(' '))) {}
      nameEditText.setText(
          shortenedName.length() > APIUser.NAME_MAXIMUM_LENGTH ? "" : shortenedName);
    }
    loginFragment.updateLayoutVisibility();
    // With no provider picture, an e-mail gives a Gravatar URL; with neither, no download starts
    // and the waiting screen is dismissed at the end.
    String newAvatarUrl = avatarUrl;
    if (TextUtils.isEmpty(newAvatarUrl)) {
      newAvatarUrl = null;
      if (!TextUtils.isEmpty(email)) {
        // Gravatar address built from the MD5 hex digest of the normalized e-mail
        String normalizedEmail = email.toLowerCase().trim();
        Charset charset = g6.a_2.a;
        byte[] emailBytes = normalizedEmail.getBytes(charset);
        MessageDigest digest;
        try {
          digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
          // Every Java platform must support MD5, so this branch is not expected to run, and it is
          // rethrown unchecked.
          throw new IllegalArgumentException(e);
        }
        byte[] hash = digest.digest(emailBytes);
        char[] hexDigits = h6.a_2.a;
        // Each byte becomes two hex characters, so a 16-byte MD5 digest gives 32, high nibble
        // first; masking before the shift keeps a negative byte's indices in 0 to 15. For example,
        // byte 0x3A gives indices 3 and 10.
        char[] hexChars = new char[hash.length << 1];
        int position = 0;
        for (int i = 0; i < hash.length; i++) {
          byte value = hash[i];
          hexChars[position++] = hexDigits[(value & 0xf0) >>> 4];
          hexChars[position++] = hexDigits[value & 0xf];
        }
        // s= requests the image size, and d=404 makes Gravatar answer with HTTP 404 when no image
        // exists for the hash, instead of sending a default image.
        newAvatarUrl =
            "https://www.gravatar.com/avatar/"
                + new String(hexChars)
                + "?s="
                + APIUser.AVATAR_MAXIMUM_SIZE
                + "&d=404";
      }
    }
    // The waiting screen is left open here; the thread's download callback dismisses it on either
    // outcome.
    if (newAvatarUrl != null) {
      loginFragment.new LoadAvatarFromUrlAndDismissWaitingScreenThread(
              newAvatarUrl)
          .start();
      return;
    }
    loginFragment.activity.dismissWaitingScreen();
  }

  public final void updateLayoutVisibility() {
    // For each known layout exactly one of these four containers is visible.
    contentContainer
        .findViewById(2131362436)
        .setVisibility(currentLayout == ContentLayout.SOCIAL_LOGIN ? View.VISIBLE : View.GONE);
    contentContainer
        .findViewById(2131362369)
        .setVisibility(
            currentLayout == ContentLayout.AVATAR_PICKER ? View.VISIBLE : View.GONE);
    contentContainer
        .findViewById(2131362252)
        .setVisibility(currentLayout == ContentLayout.EMAIL_INPUT ? View.VISIBLE : View.GONE);
    contentContainer
        .findViewById(2131362253)
        .setVisibility(currentLayout == ContentLayout.CODE_INPUT ? View.VISIBLE : View.GONE);
    if (currentLayout == ContentLayout.EMAIL_INPUT) {
      final MaterialEditText emailEditText =
          (MaterialEditText) contentContainer.findViewById(2131362814);
      // Each input layout removes its previous watcher before adding a new one, so repeated calls
      // do not stack listeners. The new watcher runs once with null so the confirm view's enabled
      // state matches the text already in the field.
      emailEditText.removeTextChangedListener(emailInputWatcher);
      emailInputWatcher = new LoginFragment$13(this, emailEditText);
      emailInputWatcher.afterTextChanged(null);
      emailEditText.addTextChangedListener(emailInputWatcher);
    }
    if (currentLayout == ContentLayout.CODE_INPUT) {
      final MaterialEditText codeEditText =
          (MaterialEditText) contentContainer.findViewById(2131362815);
      final Pattern pattern = Pattern.compile("^"
              + "[0-9]{"
              + 4
              + "}"
              + "$");
      codeEditText.removeTextChangedListener(codeInputWatcher);
      codeInputWatcher = new LoginFragment$14(this, codeEditText, pattern);
      codeInputWatcher.afterTextChanged(null);
      codeEditText.addTextChangedListener(codeInputWatcher);
    }
    if (currentLayout == ContentLayout.AVATAR_PICKER) {
      final MaterialEditText nameEditText =
          (MaterialEditText) contentContainer.findViewById(2131362963);
      final MaterialEditText emailEditText =
          (MaterialEditText) contentContainer.findViewById(2131362248);
      nameEditText.removeTextChangedListener(nameInputWatcher);
      // A single watcher listens to both fields, because the confirm view depends on both the name
      // and the e-mail.
      emailEditText.removeTextChangedListener(nameInputWatcher);
      nameInputWatcher = new LoginFragment$15(this, nameEditText, emailEditText);
      nameInputWatcher.afterTextChanged(null);
      nameEditText.addTextChangedListener(nameInputWatcher);
      emailEditText.addTextChangedListener(nameInputWatcher);
      // askingForEmail swaps view 2131362964 for the two e-mail views and picks which dimension
      // sets the name field's top margin.
      contentContainer
          .findViewById(2131362964)
          .setVisibility(askingForEmail ? View.GONE : View.VISIBLE);
      contentContainer
          .findViewById(2131362255)
          .setVisibility(askingForEmail ? View.VISIBLE : View.GONE);
      contentContainer
          .findViewById(2131362248)
          .setVisibility(askingForEmail ? View.VISIBLE : View.GONE);
      RelativeLayout.LayoutParams layoutParams =
          (RelativeLayout.LayoutParams) nameEditText.getLayoutParams();
      layoutParams.setMargins(
          0,
          u().getDimensionPixelSize(askingForEmail ? 2131165762 : 2131165761),
          0,
          u().getDimensionPixelSize(2131165760));
      nameEditText.setLayoutParams(layoutParams);
    }
  }

  public final void completeLogin() {
    // The preference removal, orientation reset and auth sync start run even when y() is false,
    // because sync callbacks can arrive after the UI is gone; only the UI steps below are guarded.
    App.removePreference("shouldAskForUserInfoAtNextSignIn");
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    AuthManager authManager = app.authManager;
    // The sync helper is created on first use and then reused on later logins.
    if (authManager.syncHelper == null) {
      authManager.syncHelper = new AuthSyncHelper(authManager);
    }
    authManager.syncHelper.start();
    if (y()) {
      activity.dismissWaitingScreen();
      EventBus.getInstance().refresh(1);
      activity.closeFullScreenDialog(5);

      Bundle args = this.v;
      // Navigating to the account screen takes priority and returns; otherwise a purchase flow
      // named in the arguments is launched after the dialog closes.
      if (args != null
          && args.getBoolean("goToMyAccountAfterLogin", false)) {
        EventBus.getInstance().navigate(FragmentType.MY_ACCOUNT, null);
        return;
      }
      if (args != null
          && args.getString("launchPaddlePurchaseFlow", null)
              != null) {
        String purchaseFlow = args.getString("launchPaddlePurchaseFlow", null);
        App.instance
            .authManager
            .launchPaddlePurchaseFlow(purchaseFlow);
      }
    }
  }

  /**
   * Starts the user-data download with LoginFragment$12, which completes login when it ends, then
   * sets syncDataCallMade so a recreated fragment waits for that download instead of signing in
   * again.
   */
  public static void syncUserData(LoginFragment loginFragment) {
    loginFragment.userSession.downloadUserData(
        9,
        loginFragment.activity,
        new LoginFragment$12(loginFragment),
        false,
        null,
        false);
    loginFragment.syncDataCallMade = true;
  }

  /**
   * Thread that logs the avatar URL and posts an AvatarDownloadTask aimed at the automatic_avatar
   * file in the avatar directory; getFragment lets its download callback reach the enclosing
   * fragment.
   */
  public final class LoadAvatarFromUrlAndDismissWaitingScreenThread extends Thread {
    public static final int DEFAULT_TYPE = 0;
    public final String url;

    public LoadAvatarFromUrlAndDismissWaitingScreenThread(String url) {
      this.url = url;
    }

    public final LoginFragment getFragment() {
      return LoginFragment.this;
    }

    @Override
    public final void run() {
      Logger2.log("Downloading avatar from URL: " + url);
      String path = CustomProgramRepository.getAvatarDirectory() + "automatic_avatar";
      App.post(new AvatarDownloadTask(this, path, DEFAULT_TYPE));
    }
  }
}

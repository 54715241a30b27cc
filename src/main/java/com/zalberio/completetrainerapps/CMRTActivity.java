package com.zalberio.completetrainerapps;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.play_billing.q0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import navigation.EventBus;
import navigation.FragmentType;
import navigation.NavEntry;
import navigation.Navigator;
import util.ScreenInfo;

/**
 * The older version's (B's) fragment host, the activity its screens (fragments) run in and call
 * back: the screen facts (under its three names screenInfo, screenUtils, screen), the screen on
 * top, the action bar on the screen's toolbar, the dialogs open over the screens, and the menu
 * options' state, in B's theme (Theme_B). It shows the screen on top of B's navigation stack (EventBus), the home screen
 * when the stack is empty, and the back key goes back a screen. B named it after the app's
 * launcher, which is now the newest version's
 * com.zalberio.completemusicreadingtrainer.CMRTActivity; this host is no part of the program's
 * start (the manifest declares it, not as a launcher) and serves B's classes where they run.
 */
public class CMRTActivity extends AppCompatActivity {

  /** The id of the container the screens are shown in. */
  public static final int FRAGMENT_CONTAINER = android.R.id.content;

  public ScreenInfo screenInfo, screenUtils, screen;
  public com.zalberio.completetrainerapps.fragments.BaseFragment currentFragment;
  public final Navigator navigator = new Navigator();
  /** The dialogs open over the screens (a screen opens no pop-up of its own over one). */
  public final List<Dialog> openDialogs = new ArrayList<>();
  private q0_2 actionBar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setTheme(R.style.Theme_B);
    super.onCreate(savedInstanceState);
    if (App.instance == null) {
      new App();
    }
    App.instance.attachContext(getApplicationContext());
    App.instance.currentActivity = this;
    App.instance.mainActivity = this;
    screenInfo = screenUtils = screen = new ScreenInfo(this);
    soundBankManager.activity = this;
    soundBankManager.storage = getFilesDir();
    if (findViewById(FRAGMENT_CONTAINER) == null) {
      setContentView(new FrameLayout(this));
    }
    EventBus eventBus = EventBus.getInstance();
    eventBus.host = this;
    NavEntry top = eventBus.top();
    if (top == null) {
      eventBus.navigate(FragmentType.MAIN, null);
    } else {
      eventBus.show(top);
    }
  }

  /** Shown again (as after the settings screen): the settings are read again for the next screens. */
  @Override
  protected void onResume() {
    super.onResume();
    App.instance.loadSettings();
  }

  @Override
  protected void onDestroy() {
    dismissWaitingScreen();
    super.onDestroy();
    if (EventBus.getInstance().host == this) {
      EventBus.getInstance().host = null;
    }
    if (App.instance.currentActivity == this) {
      App.instance.currentActivity = null;
    }
    if (App.instance.mainActivity == this) {
      App.instance.mainActivity = null;
    }
  }

  /** Back: the screen on top may take it (BaseFragment.hasExtraContent), else back a screen. */
  @Override
  public void onBackPressed() {
    if (currentFragment instanceof com.zalberio.completetrainerapps.fragments.BaseFragment
        && ((com.zalberio.completetrainerapps.fragments.BaseFragment) currentFragment).hasExtraContent()) {
      return;
    }
    EventBus.getInstance().goBack(1);
  }

  /** A key released goes to the screen on top (BaseFragment.handleKey: a drill's note keys, space...). */
  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (currentFragment != null && currentFragment.handleKey(keyCode, event)) {
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  /**
   * Opens one of the screens the app's menu offers (kind 0: the leaderboards of all the arcade
   * levels).
   */
  public static void navigate(int kind) {
    if (kind == 0) {
      EventBus.getInstance().navigate(FragmentType.LEADERBOARDS, null);
    }
  }

  private Dialog waitingScreen;

  /**
   * The waiting screen over the screens while work is done (message: a string resource; the other
   * arguments: B's, whether it is modal (unused here), may be cancelled, and what cancelling it does).
   */
  public void showWaitingScreen(boolean modal, int message, boolean cancelable, Object listener) {
    dismissWaitingScreen();
    android.widget.LinearLayout content = new android.widget.LinearLayout(this);
    content.setPadding(48, 48, 48, 48);
    content.addView(new android.widget.ProgressBar(this));
    android.widget.TextView text = new android.widget.TextView(this);
    text.setText(message);
    content.addView(text);
    waitingScreen = new Dialog(this);
    waitingScreen.setCancelable(cancelable);
    if (listener instanceof android.content.DialogInterface.OnCancelListener) {
      waitingScreen.setOnCancelListener((android.content.DialogInterface.OnCancelListener) listener);
    }
    waitingScreen.setContentView(content);
    waitingScreen.show();
  }

  public void dismissWaitingScreen() {
    if (waitingScreen != null) {
      waitingScreen.dismiss();
      waitingScreen = null;
    }
  }

  public void showLoadingDialog(boolean modal, int message, boolean cancelable, Object onCancel) {
    showWaitingScreen(modal, message, cancelable, onCancel);
  }

  public void hideLoadingDialog() {
    dismissWaitingScreen();
  }

  public void showProgressDialog(boolean modal, int message, boolean cancelable, Object onCancel) {
    showWaitingScreen(modal, message, cancelable, onCancel);
  }

  public void hideProgressDialog() {
    dismissWaitingScreen();
  }

  public void dismissProgressDialog() {
    dismissWaitingScreen();
  }

  /** Opens the screen of the class with its arguments (the older version A's name of navigate). */
  public void openFragment(Class<?> screen, Bundle args) {
    for (FragmentType type : FragmentType.values()) {
      if (screen.getName().equals(type.className)) {
        EventBus.getInstance().navigate(type, args);
        return;
      }
    }
  }

  /** A screen made by its caller (no type of B's navigation names it) shown on top of B's stack. */
  public void showFragment(Fragment fragment) {
    EventBus.getInstance().push(fragment);
  }

  /**
   * After a screen's report of a program or its cache clearing: the host's quick view (what it
   * showed then is not in the tree) shows nothing.
   */
  public void showQuickView() {
  }

  /** Closes the full-screen dialog on top (the sign-in screen; result: B's code for why, unused). */
  public void closeFullScreenDialog(int result) {
    if (currentFragment instanceof com.zalberio.completetrainerapps.fragments.FullScreenDialogFragment) {
      EventBus.getInstance().goBack(1);
    }
  }

  /** Shows the screen's fragment in the container, in place of the one shown. */
  public void showFragment(Fragment fragment, String tag) {
    getSupportFragmentManager().beginTransaction().replace(FRAGMENT_CONTAINER, fragment, tag).commit();
  }

  /** The screen's toolbar becomes the action bar. */
  public void setToolbar(Toolbar toolbar) {
    actionBar = new q0_2(toolbar);
  }

  /** The action bar; null until a screen gives its toolbar. */
  public q0_2 getActionBarHandle() {
    return actionBar;
  }

  /**
   * The options menu: the options of the screen on top, those of its class and of each screen
   * class it extends (res/menu/b_menu_ and the class's name in lower case without "fragment", as
   * getTitleText finds a title; the ids the class's onMenuItemSelected handles). A screen's
   * onStart makes it anew (invalidateOptionsMenu).
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    for (Class<?> screen = currentFragment == null ? null : currentFragment.getClass();
        screen != null && screen != com.zalberio.completetrainerapps.fragments.BaseFragment.class;
        screen = screen.getSuperclass()) {
      int options = getResources().getIdentifier("b_menu_"
          + screen.getSimpleName().toLowerCase(Locale.ENGLISH).replace("fragment", ""), "menu", getPackageName());
      if (options != 0) {
        getMenuInflater().inflate(options, menu);
      }
    }
    return true;
  }

  /** The screen on top shows and enables its options (BaseFragment.updateMenu). */
  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    if (currentFragment != null) {
      currentFragment.updateMenu(menu);
    }
    return super.onPrepareOptionsMenu(menu);
  }

  /** An option selected goes to the screen on top. */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (currentFragment != null && currentFragment.onMenuItemSelected(item)) {
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Whether a menu option is shown. The menu holds the options of the screen on top (see
   * onCreateOptionsMenu), so every option is shown unless the screen hides it; the host's own
   * options are not in the tree.
   */
  public boolean isOptionVisible(int menuItemId) {
    return true;
  }

  public boolean isMenuOptionVisible(int menuItemId) {
    return isOptionVisible(menuItemId);
  }

  public boolean isMenuItemVisible(int menuItemId) {
    return isOptionVisible(menuItemId);
  }

  /** Whether a menu option is enabled; every option is (see isOptionVisible). */
  public boolean isOptionEnabled(int menuItemId) {
    return true;
  }

  public boolean isEnabledOption(int menuItemId) {
    return isOptionEnabled(menuItemId);
  }

  public boolean isVisibleOption(int menuItemId) {
    return isOptionVisible(menuItemId);
  }

  public boolean isMenuItemEnabled(int menuItemId) {
    return isOptionEnabled(menuItemId);
  }

  /**
   * The microphone's note input while a drill listens to it; null: B's host opened no microphone
   * input (its setting and permission flow are not in the tree), so the drills take the wheel's,
   * the keyboard's and the computer keys' answers.
   */
  public core.AudioSession audioSession;

  /** The sound banks the note previews are played with. */
  public final audio.SoundBankManager soundBankManager = new audio.SoundBankManager();

  /** Shows the screen on top again, made anew (its layout follows the settings changed). */
  public void reloadFragment() {
    NavEntry top = EventBus.getInstance().top();
    if (top != null) {
      EventBus.getInstance().show(top);
    }
  }

  /**
   * Shows a one-time hint over the screen (key: which one, and the name of its text). The hints'
   * views are not in the tree: the text shows as a toast, and the hint is recorded as shown, so it
   * is offered once as B did.
   */
  public void showOverlayHelper(String key) {
    int text = getResources().getIdentifier(key, "string", getPackageName());
    if (text != 0) {
      android.widget.Toast.makeText(this, text, android.widget.Toast.LENGTH_LONG).show();
    }
    overlays.OverlayHelper.setDisplayed(key, true, 1, true);
  }
}

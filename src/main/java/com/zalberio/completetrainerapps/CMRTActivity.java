package com.zalberio.completetrainerapps;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.play_billing.q0_2;

import navigation.Navigator;
import util.ScreenInfo;

/**
 * The older version's (B's) fragment host, the activity its screens (fragments) run in and call
 * back: the screen facts (under its three names screenInfo, screenUtils, screen), the screen on
 * top, the action bar on the screen's toolbar, and the menu options' state. B
 * named it after the app's launcher, which is now the newest version's
 * com.zalberio.completemusicreadingtrainer.CMRTActivity; this host is no part of the program's
 * start (the manifest does not name it) and serves B's classes where they run.
 */
public class CMRTActivity extends AppCompatActivity {

  /** The id of the container the screens are shown in. */
  public static final int FRAGMENT_CONTAINER = android.R.id.content;

  public ScreenInfo screenInfo, screenUtils, screen;
  public Fragment currentFragment;
  public final Navigator navigator = new Navigator();
  private q0_2 actionBar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenInfo = screenUtils = screen = new ScreenInfo(getResources().getConfiguration());
    if (findViewById(FRAGMENT_CONTAINER) == null) {
      setContentView(new FrameLayout(this));
    }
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
   * Whether a menu option is shown. The host's menu (which options each screen offers) is not in
   * the tree, so every option is shown.
   */
  public boolean isOptionVisible(int menuItemId) {
    return true;
  }

  /** Whether a menu option is enabled; every option is (see isOptionVisible). */
  public boolean isOptionEnabled(int menuItemId) {
    return true;
  }
}

package shared.base.core;

import android.os.Bundle;

import navigation.EventBus;
import navigation.FragmentType;

/**
 * The older version's (A's) fragment host, a holder of B's host (com.zalberio.completetrainerapps
 * .CMRTActivity): A's screens are opened as B's screens of the same class, on B's navigation.
 */
public class MainActivity extends com.zalberio.completetrainerapps.CMRTActivity {

  /** Back to the home screen. */
  public void goToHome() {
    EventBus.getInstance().clear();
  }

  /** Opens the screen of the fragment class (B's navigation by type). */
  public void openFragment(Class<?> fragmentClass, Bundle arguments) {
    for (FragmentType type : FragmentType.values()) {
      if (type.className.equals(fragmentClass.getName())) {
        EventBus.getInstance().navigate(type, arguments);
        return;
      }
    }
    throw new IllegalArgumentException("No screen of " + fragmentClass.getName());
  }

  public void showProgressDialog(boolean modal, int message, boolean cancelable) {
    showWaitingScreen(modal, message, cancelable, null);
  }

  public void hideProgressDialog() {
    dismissWaitingScreen();
  }
}

package navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * An entry of the older version's (B's) navigation stack: the screen's fragment, the state saved
 * for it when it was left, whether it comes back without the fade-in, and whether it runs in the
 * background (under a dialog screen).
 */
public class NavEntry {
  public final Fragment fragment;
  public Bundle savedState;
  public boolean noAnimation;
  public boolean inBackground;

  public NavEntry(Fragment fragment) {
    this.fragment = fragment;
  }
}

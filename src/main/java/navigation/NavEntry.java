package navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * An entry of the older version's (B's) navigation stack: the screen's type (info is the same)
 * and arguments, its fragment while shown, the state saved for it when it was left, whether it
 * comes back without the fade-in, whether it runs in the background (under a dialog screen),
 * whether it was shown (ready) and whether it is being come back to (returning).
 */
public class NavEntry {
  public FragmentType type;
  public FragmentType info;
  public Bundle args;
  public Fragment fragment;
  public Bundle savedState;
  public boolean noAnimation;
  public boolean inBackground;
  public boolean ready;
  public boolean returning;

  public NavEntry(Fragment fragment) {
    this.fragment = fragment;
  }

  public NavEntry(FragmentType type, Bundle args, boolean noAnimation) {
    this.type = this.info = type;
    this.args = args;
    this.noAnimation = noAnimation;
  }
}

package navigation;

import androidx.fragment.app.Fragment;

import common.ResourceUtils;

/**
 * The older version's (B's) navigation: the stack of screens shown (its entries, the last one on
 * top), where a screen's entry is looked up. R8 merged the stack's class into ResourceUtils, so
 * the stack is a ResourceUtils.
 */
public final class EventBus {

  private static final EventBus INSTANCE = new EventBus();

  public final Object stack = new ResourceUtils();

  public static EventBus getInstance() {
    return INSTANCE;
  }

  /** The entry of the fragment's screen; null when the fragment is not on the stack. */
  public NavEntry findEntry(Fragment fragment) {
    for (NavEntry entry : ((ResourceUtils) stack).entries) {
      if (entry.fragment == fragment) {
        return entry;
      }
    }
    return null;
  }
}

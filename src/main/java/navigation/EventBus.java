package navigation;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.zalberio.completetrainerapps.CMRTActivity;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import common.ResourceUtils;

/**
 * The older version's (B's) navigation: the stack of screens (its entries, the last one on top)
 * and the host that shows the top one. A screen is opened by type with its arguments (pushed and
 * shown), the top replaced, or screens gone back from (popped: the one under them is made again
 * from its entry, with the state saved when it was left). With no host yet the stack is only kept;
 * the host shows its top when it starts. R8 merged the stack's class into ResourceUtils, so the
 * stack is a ResourceUtils (made as util.ResourceUtils, the holder B's results screen casts it to),
 * reached under the names stack, handler and navigator. B's files call
 * the same steps by several names (open, openFragment, showFragment, navigate, post for opening;
 * goBack, back, post for going back).
 */
public class EventBus {

  private static final EventBus INSTANCE = new EventBus();

  public final Object stack = new util.ResourceUtils();
  public final Object handler = stack;
  public final Object navigator = stack;

  /** The activity showing the screens; null when none runs. */
  public CMRTActivity host;

  /** The chapter of a custom program last opened. */
  public Object currentChapter;

  protected EventBus() {
  }

  public static EventBus getInstance() {
    return INSTANCE;
  }

  public ArrayList<NavEntry> entries() {
    return ((ResourceUtils) stack).entries;
  }

  /** The entry of the fragment's screen; null when the fragment is not on the stack. */
  public NavEntry findEntry(Fragment fragment) {
    for (NavEntry entry : entries()) {
      if (entry.fragment == fragment) {
        return entry;
      }
    }
    return null;
  }

  public NavEntry getNavEntry(Fragment fragment) {
    return findEntry(fragment);
  }

  /** The entry on top; null when the stack is empty. */
  public NavEntry top() {
    return ((ResourceUtils) stack).getCurrentEntry();
  }

  // Opening a screen.

  public void navigate(FragmentType type, Bundle args) {
    leaveTop();
    NavEntry entry = new NavEntry(type, args, false);
    entries().add(entry);
    if (!show(entry)) {
      entries().remove(entry);
    }
  }

  /** Shows a screen its caller made (no type names it) on top, as navigate does; made anew from its class when returned to. */
  public void push(Fragment fragment) {
    leaveTop();
    NavEntry entry = new NavEntry(fragment);
    entry.args = fragment.getArguments();
    entries().add(entry);
    if (host != null) {
      host.showFragment(fragment, fragment.getClass().getSimpleName());
    }
    entry.ready = true;
  }

  /**
   * The same, the screen taking the place of the mode screens on top (pushed when mode is 0), with
   * extra's screens (a list of entries) put beneath it in their order; nothing changes when the
   * screen is not in the app.
   */
  @SuppressWarnings("unchecked")
  public void navigate(FragmentType type, Bundle args, int mode, Object extra) {
    if (mode == 0) {
      navigate(type, args);
      return;
    }
    ArrayList<NavEntry> entries = entries();
    ArrayList<NavEntry> before = new ArrayList<>(entries);
    entries.subList(Math.max(0, entries.size() - mode), entries.size()).clear();
    if (extra instanceof List) {
      entries.addAll((List<NavEntry>) extra);
    }
    NavEntry entry = new NavEntry(type, args, false);
    entries.add(entry);
    if (!show(entry)) {
      entries.clear();
      entries.addAll(before);
    }
  }

  public void navigateWithMode(FragmentType type, Bundle args, int mode, Object extra) {
    navigate(type, args, mode, extra);
  }

  public void open(FragmentType type, Bundle args) {
    navigate(type, args);
  }

  public void openFragment(FragmentType type, Bundle args) {
    navigate(type, args);
  }

  public void showFragment(FragmentType type, Bundle args) {
    navigate(type, args);
  }

  public void post(FragmentType type, Bundle args) {
    navigate(type, args);
  }

  /** Shows the screen in place of the one on top (which is dropped; kept when the screen is not in the app). */
  public void replace(FragmentType type, Bundle args, int mode, Object extra) {
    navigate(type, args, 1, null);
  }

  public void switchToFragment(FragmentType type, Bundle args) {
    replace(type, args, 0, null);
  }

  public void openWithTransition(FragmentType type, Bundle args, int mode, Object extra) {
    replace(type, args, mode, extra);
  }

  /** Opens a custom program: its chapters when it has them, else its drills. */
  public void openCustomProgram(CustomProgram program, Bundle extras) {
    Bundle args = extras != null ? extras : new Bundle();
    args.putString("customProgramUID", program.getUID());
    navigate(program.isWithChapters() ? FragmentType.CUSTOM_PROGRAM_CHAPTERS : FragmentType.CUSTOM_PROGRAM_DRILLS, args);
  }

  public void setCurrentChapter(Object chapter) {
    currentChapter = chapter;
  }

  // Going back.

  /**
   * Goes back count screens; result (may be null) is added to the arguments of the screen gone
   * back to. Going back from the last screen ends the host.
   */
  public void popFragments(int count, Bundle result, boolean animate) {
    ArrayList<NavEntry> entries = entries();
    for (int i = 0; i < count && !entries.isEmpty(); i++) {
      entries.remove(entries.size() - 1);
    }
    NavEntry entry = top();
    if (entry == null) {
      if (host != null) {
        host.finish();
      }
      return;
    }
    if (result != null) {
      if (entry.args == null) {
        entry.args = new Bundle();
      }
      entry.args.putAll(result);
    }
    entry.returning = true;
    show(entry);
  }

  public void goBack(int count) {
    popFragments(count, null, true);
  }

  public void goBack(boolean animate) {
    popFragments(1, null, animate);
  }

  public void back(boolean animate) {
    popFragments(1, null, animate);
  }

  public void post(int count) {
    popFragments(count, null, true);
  }

  public void post(boolean animate) {
    popFragments(1, null, animate);
  }

  public void post(int count, Bundle result, boolean animate) {
    popFragments(count, result, animate);
  }

  /** Empties the stack and shows the home screen (on the main thread, as the screens are shown). */
  public void clear() {
    if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
      new android.os.Handler(android.os.Looper.getMainLooper()).post(this::clear);
      return;
    }
    entries().clear();
    navigate(FragmentType.MAIN, null);
  }

  /** Tells every screen shown that what it shows changed (code: what changed). */
  public void refresh(int code) {
    for (NavEntry entry : new ArrayList<>(entries())) {
      if (entry.fragment instanceof BaseFragment && entry.fragment.isAdded()) {
        ((BaseFragment) entry.fragment).onPrepared2(code);
        ((BaseFragment) entry.fragment).onAppEvent(code);
      }
    }
  }

  // Showing.

  /** Keeps the state of the screen on top as it is left. */
  private void leaveTop() {
    NavEntry entry = top();
    if (entry != null && entry.fragment != null && entry.fragment.isAdded()) {
      Bundle state = new Bundle();
      entry.fragment.M(state);
      entry.savedState = state;
    }
  }

  /**
   * Makes the entry's fragment and shows it in the host; false when its screen is not in the app
   * (nothing changes then). With no host, the entry waits for one.
   */
  public boolean show(NavEntry entry) {
    Fragment fragment;
    try {
      Class<?> screen = entry.type != null ? Class.forName(entry.type.className) : entry.fragment.getClass();
      fragment = (Fragment) screen.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      Log.w("CMRT", "No screen " + entry.type, e);
      return false;
    }
    fragment.setArguments(entry.args);
    entry.fragment = fragment;
    if (host != null) {
      host.showFragment(fragment, entry.type != null ? entry.type.name() : fragment.getClass().getSimpleName());
    }
    entry.ready = true;
    return true;
  }
}

package navigation;

import android.os.Bundle;

import auth.AuthManager;

/**
 * What the older version's (B's) host navigates with; it holds the sign-in state's manager and
 * hands the screens' navigation on to B's stack (EventBus, its controller).
 */
public class Navigator {
  public final AuthManager authManager = AuthManager.INSTANCE;

  /** B's navigation stack (a common.ResourceUtils: R8 merged the classes). */
  public final Object controller = EventBus.getInstance().stack;

  /** The host's navigator (the host shown now). */
  public static Navigator getInstance() {
    return EventBus.getInstance().host.navigator;
  }

  public void goBack() {
    EventBus.getInstance().goBack(false);
  }

  /**
   * Opens the screen in place of the mode screens on top, as EventBus takes it; extra, when a list
   * of entries, puts those screens beneath it (in their order), shown as back goes to them.
   */
  public void navigateTo(FragmentType type, Bundle args, int mode, Object extra) {
    EventBus.getInstance().navigate(type, args, mode, extra);
  }

  /** Opens the host's menu (kind: B's, which menu: the one of the screen shown). */
  public void showMenu(int kind) {
    EventBus.getInstance().host.openOptionsMenu();
  }

  /** Goes back count screens. */
  public void back(int count) {
    EventBus.getInstance().goBack(count);
  }

  /** Opens the program (its chapters or its drills). */
  public void showProgram(com.zalberio.completetrainerapps.api.data.CustomProgram program, Bundle extras) {
    EventBus.getInstance().openCustomProgram(program, extras);
  }

  public void onChapterChanged(Object chapter) {
    EventBus.getInstance().setCurrentChapter(chapter);
  }
}

package tasks;

import com.zalberio.completetrainerapps.widget.Keyboard;

/**
 * Work the older version posts for later (R8's group of runnables; kind says which): kind 6 builds
 * the keys of a Keyboard once it has a size; kind 1 checks the signed-in user's state again when a
 * request for it waits (target an AuthManager).
 */
public final class DelayedRunnable implements Runnable {

  public final int kind;
  public final Object target;

  public DelayedRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    if (kind == 6) {
      Keyboard.buildKeys((Keyboard) target);
    } else if (kind == 1) {
      auth.AuthStateHandler handler = ((auth.AuthManager) target).handler;
      if (handler != null && !handler.busy && handler.pending != null) {
        handler.checkAuth();
      }
    }
  }
}

package tasks;

import com.zalberio.completetrainerapps.widget.Keyboard;

/**
 * Work the older version posts for later (R8's group of runnables; kind says which): kind 6 builds
 * the keys of a Keyboard once it has a size.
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
    }
  }
}

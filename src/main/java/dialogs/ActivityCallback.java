package dialogs;

import android.content.DialogInterface;

import navigation.EventBus;

/**
 * R8 group of the older version's (B's) waiting screens (kind: what cancelling one does). Kind 1:
 * the screen waiting for it is left (back a screen).
 */
public final class ActivityCallback implements DialogInterface.OnCancelListener {

  private final int kind;

  public ActivityCallback(int kind, Object activity) {
    this.kind = kind;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    if (kind == 1) {
      EventBus.getInstance().goBack(1);
    }
  }
}

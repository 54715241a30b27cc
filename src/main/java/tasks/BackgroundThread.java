package tasks;

import com.zalberio.completetrainerapps.App;
import com.zalberio.completetrainerapps.CMRTActivity;

/**
 * R8 group of the older version's (B's) background work (kind: what it does), on its own thread.
 * Kind 1: after the user's account was deleted, the user is signed out here (the store forgets
 * them). Kind 3: the sound banks' states are read again from their archives (the screens shown
 * hear of it).
 */
public final class BackgroundThread extends Thread {

  private final int kind;

  public BackgroundThread(int kind) {
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 1) {
      App.runLater(() -> App.instance.getRepository().setUser(null));
    } else if (kind == 3) {
      CMRTActivity host = App.instance.currentActivity;
      if (host != null) {
        host.soundBankManager.checkFiles();
        App.runLater(() -> navigation.EventBus.getInstance().refresh(0));
      }
    }
  }
}

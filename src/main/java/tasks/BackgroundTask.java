package tasks;

import com.zalberio.completetrainerapps.App;

/**
 * The older version's (B's) R8 group of background threads, chosen by kind: 3 (a drill with a
 * random sound bank resumes) makes the note preview player ready before the first note.
 */
public final class BackgroundTask extends Thread {

  private final int kind;

  public BackgroundTask(int kind) {
    super("B background task " + kind);
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 3 && App.instance != null) {
      App.instance.getPreviewPlayer();
    }
  }
}

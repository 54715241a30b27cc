package callbacks;

import android.content.DialogInterface;

/** A dialog button of the older version (B) that runs the work given. */
public final class RunnableCallback implements DialogInterface.OnClickListener {

  private final Runnable work;

  public RunnableCallback(Runnable work) {
    this.work = work;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    work.run();
  }
}

package A1;

import android.content.DialogInterface;

/**
 * A dialog button of the older version's (B's) configuration screens (R8's group under this name;
 * kind 16: the buy-now button of the message shown when the keyboard is chosen in portrait). B's
 * purchase flow is not in the tree: the dialog closes and nothing is bought; the choice made
 * stays on the screen.
 */
public final class ResultCallbackWrapper implements DialogInterface.OnClickListener {

  public final int kind;
  public final Object target;

  public ResultCallbackWrapper(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}

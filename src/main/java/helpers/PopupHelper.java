package helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import overlays.OverlayHelper;

/**
 * The older version's (B's) one-time pop-ups: a pop-up is shown at most once per key (recorded by
 * OverlayHelper with the time it was shown). Its text is the string named after the key (its
 * title the same with "_title"), its buttons "OK" (the listener) and, with a cancel listener,
 * cancel.
 */
public final class PopupHelper {

  private PopupHelper() {
  }

  public static AlertDialog show(Activity activity, String key, DialogInterface.OnClickListener onConfirm,
                                 DialogInterface.OnClickListener onCancel) {
    OverlayHelper.setDisplayed(key, true, 1, true);
    int message = activity.getResources().getIdentifier(key, "string", activity.getPackageName());
    int title = activity.getResources().getIdentifier(key + "_title", "string", activity.getPackageName());
    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
        .setPositiveButton(android.R.string.ok, onConfirm);
    if (message != 0) {
      builder.setMessage(message);
    }
    if (title != 0) {
      builder.setTitle(title);
    }
    if (onCancel != null) {
      builder.setNegativeButton(android.R.string.cancel, onCancel);
    }
    AlertDialog dialog = builder.create();
    dialog.show();
    return dialog;
  }
}

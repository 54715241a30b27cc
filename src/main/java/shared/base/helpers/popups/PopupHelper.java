/*
 * Hands a one-time pop-up request unchanged to helpers.PopupHelper.show, with the same activity,
 * key and both listeners, and returns the dialog it gives.
 */
package shared.base.helpers.popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** Holder: A's one-time pop-ups, B's (helpers.PopupHelper). */
public class PopupHelper {

  public static AlertDialog show(Activity activity, String key, DialogInterface.OnClickListener onConfirm,
      DialogInterface.OnClickListener onCancel) {
    return helpers.PopupHelper.show(activity, key, onConfirm, onCancel);
  }
}

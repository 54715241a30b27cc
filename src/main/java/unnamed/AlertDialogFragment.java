/*
 * Supplies the dialog for a dialog fragment. onCreateDialog hands back alertDialog when a caller
 * has set it. Otherwise it turns showsDialog off and returns an empty AlertDialog, built from the
 * fragment's context on first need and reused afterwards from fallbackDialog. onCancel passes a
 * cancel on to cancelListener when one is set and does nothing otherwise.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends BaseDialogFragment {

    public AlertDialog alertDialog;

    public AlertDialog fallbackDialog;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (alertDialog != null) {
            return alertDialog;
        } else {
            showsDialog = false; // no prepared dialog, so an empty placeholder is handed out without being shown
            if (fallbackDialog != null) {
                return fallbackDialog;
            } else {
                Context context = getContext();
                CommonUtilsKt.checkNotNull(context);
                fallbackDialog = new AlertDialog.Builder(context).create();
                return fallbackDialog;
            }
        }
    }

    public DialogInterface.OnCancelListener cancelListener;

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

}

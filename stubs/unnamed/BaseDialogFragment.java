package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/** STAND-IN: androidx's DialogFragment as DispatchTask kind 4 (its dismiss runnable) reads it. */
public class BaseDialogFragment {
    public Dialog dialog;
    public DialogInterface.OnDismissListener dismissListener;
}

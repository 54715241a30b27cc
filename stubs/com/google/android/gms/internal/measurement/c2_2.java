// R8-merged class (a bag) under the name the older version's (B's) code calls it by: only the
// members its built files call, the app's confirmation dialog on the platform's AlertDialog.
package com.google.android.gms.internal.measurement;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class c2_2 {

    private c2_2() {
    }

    /**
     * A dialog with a title, a message, the confirm button (text confirm) and a cancel button; each
     * button's listener may be null. Backing out counts as cancel.
     */
    public static AlertDialog i(Context context, int title, int message, int confirm,
                                DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel) {
        return show(new AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(confirm, onConfirm), onCancel);
    }

    /** The same with the buttons' actions given as work to run (each may be null). */
    public static AlertDialog i(Context context, int title, int message, int confirm, Runnable onConfirm, Runnable onCancel) {
        return i(context, title, message, confirm,
            onConfirm == null ? null : (DialogInterface.OnClickListener) (d, w) -> onConfirm.run(),
            onCancel == null ? null : (DialogInterface.OnClickListener) (d, w) -> onCancel.run());
    }

    /**
     * The same with a title and message given as text (style: unused); the buttons are OK and
     * cancel.
     */
    public static AlertDialog k(Context context, String title, CharSequence message, int style,
                                DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel) {
        return show(new AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, onConfirm), onCancel);
    }

    /**
     * A message with a title (0: none) and an OK button (listener: when it is closed; may be null),
     * shown on the main thread.
     */
    public static void f(Context context, int title, int message, DialogInterface.OnClickListener onClose) {
        com.zalberio.completetrainerapps.App.runOnMainThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, onClose);
            if (title != 0) {
                builder.setTitle(title);
            }
            builder.create().show();
        });
    }

    private static AlertDialog show(AlertDialog.Builder builder, DialogInterface.OnClickListener onCancel) {
        AlertDialog dialog = builder
            .setNegativeButton(android.R.string.cancel, onCancel)
            .setOnCancelListener(d -> {
                if (onCancel != null) {
                    onCancel.onClick(d, DialogInterface.BUTTON_NEGATIVE);
                }
            })
            .create();
        dialog.show();
        return dialog;
    }
}

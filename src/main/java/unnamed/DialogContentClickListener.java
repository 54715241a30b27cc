/*
 * Answers a dialog button click by rebuilding the fragment's content view, installing it in the
 * dialog if one exists, and then delivering any pending result callback to the fragment.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public final class DialogContentClickListener implements DialogInterface.OnClickListener {
   public final BaseDialogFragment dialogFragment;

   public DialogContentClickListener(BaseDialogFragment dialogFragment) {
      this.dialogFragment = dialogFragment;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int which) {
      BaseDialogFragment fragment = this.dialogFragment;
      View view = fragment.createView(false);
      Dialog dialog = fragment.dialog;
      if (dialog != null) {
         dialog.setContentView(view);
      }

      // Without a pending callback, only the view is replaced.
      ResultCallback callback = fragment.pendingCallback;
      if (callback != null) {
         fragment.deliverResult(callback);
      }
   }
}

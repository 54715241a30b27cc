/*
 * Shows the builder's title, content and text input in a platform AlertDialog. Confirming passes
 * the typed text to inputCallback. Before show, isShowing is false and close does nothing.
 */
package dialogs;

import android.app.AlertDialog;
import android.widget.EditText;

/** The dialog an AlertDialogBuilder describes (B's material dialog): shown, closed. */
public class MultiChoiceDialog {

  private final AlertDialogBuilder builder;
  private AlertDialog dialog;

  public MultiChoiceDialog(AlertDialogBuilder builder) {
    this.builder = builder;
  }

  public void show() {
    EditText input = builder.makeInput();
    dialog = new AlertDialog.Builder(builder.context).setTitle(builder.title).setMessage(builder.content).setView(input)
        .setPositiveButton(builder.positiveText, (d, which) -> {
          CharSequence text = input.getText();
          // With minLength 1 and "  " typed, the trimmed length is 0, so the callback is skipped
          // while the button still closes the dialog.
          if (builder.inputCallback != null && text.toString().trim().length() >= builder.minLength) {
            builder.inputCallback.onInput(this, text);
          }
        })
        .setNegativeButton(android.R.string.cancel, null).create();
    dialog.show();
  }

  public boolean isShowing() {
    return dialog != null && dialog.isShowing();
  }

  public void close() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}

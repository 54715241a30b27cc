package dialogs;

import android.content.Context;
import android.widget.EditText;

/**
 * The older version's (B's) dialog builder (material-dialogs' in B, an AAR) on the platform's
 * AlertDialog: a title, a text input (its type, the length allowed, the text it starts with, what
 * is told of the text confirmed) and the confirm button.
 */
public class AlertDialogBuilder {

  /** What is told of the text confirmed. */
  public interface InputCallback {
    void onInput(MultiChoiceDialog dialog, CharSequence text);
  }

  public final Context context;
  public String title;
  public int inputType;
  public int positiveText = android.R.string.ok;
  public int minLength, maxLength = Integer.MAX_VALUE;
  public String prefill;
  public InputCallback inputCallback;

  public AlertDialogBuilder(Context context) {
    this.context = context;
  }

  /** The settings not given keep their defaults (nothing to apply here). */
  public void applyDefaults() {
  }

  /** The text over the input (null: none). */
  public String content;

  public void content(String text) {
    content = text;
  }

  /** The dialog takes a text (every dialog of this builder has its input; nothing more to set). */
  public void enableInput() {
  }

  public void positiveText(int text) {
    positiveText = text;
  }

  /** The length the input allows (the colour its note would take: unused here). */
  public void inputRange(int min, int max, int noteColor) {
    minLength = min;
    maxLength = max;
  }

  public void input(String prefill, InputCallback callback) {
    this.prefill = prefill;
    this.inputCallback = callback;
  }

  EditText makeInput() {
    EditText input = new EditText(context);
    input.setInputType(inputType);
    input.setText(prefill);
    input.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(maxLength)});
    return input;
  }
}

package shared.base.helpers;

import android.content.Context;
import android.widget.Toast;

import d.a.a.h_2;

/**
 * The older version's (A's) dialogs, on its material dialog (d.a.a.h_2): a message, a confirmation
 * (its action on the positive button), a toast; and the uids of new programs and drills.
 */
public class DialogUtils {

  private static final DialogUtils instance = new DialogUtils();

  public static DialogUtils getInstance() {
    return instance;
  }

  /** A new uid (B's store's: random, 32 hexadecimal digits). */
  public String generateUID() {
    return programs.CustomProgramRepository.generateUID(null);
  }

  /** A message with an OK button (icon: 0 none; onOk may be null). */
  public static h_2 showMessage(Context context, int title, int message, int icon, boolean cancelable, h_2.j onOk) {
    return showConfirmation(context, title, message, android.R.string.ok, 0, icon, onOk, null);
  }

  public static h_2 showDialog(Context context, int title, int message, int icon, boolean cancelable, h_2.j onOk) {
    return showMessage(context, title, message, icon, cancelable, onOk);
  }

  /** A question: onPositive runs on the positive button, onNegative (may be null) on the negative one (0: none). */
  public static h_2 showConfirmation(Context context, int title, int message, int positive, int negative, int icon,
      h_2.j onPositive, h_2.j onNegative) {
    h_2.a_2 builder = new h_2.a_2(context).f(title).a(message).e(positive);
    if (negative != 0) {
      builder.d(negative);
    }
    builder.onPositive = onPositive;
    builder.onNegative = onNegative;
    h_2 dialog = new h_2(builder);
    dialog.show();
    return dialog;
  }

  public static void showToast(int message) {
    Toast.makeText(com.zalberio.completetrainerapps.App.instance, message, Toast.LENGTH_SHORT).show();
  }
}

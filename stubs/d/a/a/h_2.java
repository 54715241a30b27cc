package d.a.a;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for material-dialogs' MaterialDialog (an AAR) under the older version's (A's)
 * obfuscated names, on the platform's AlertDialog: a title, a text or a multiple-choice list, the
 * positive and negative buttons and their callbacks.
 */
public class h_2 {

  /** SingleButtonCallback: a button was pressed. */
  public interface j {
    void a(h_2 dialog, b_2 which);
  }

  /** ListCallbackMultiChoice: the positive button with the items ticked (true closes). */
  public interface f_2 {
    boolean a(h_2 dialog, Integer[] which, CharSequence[] text);
  }

  /** The Builder: f title, a content or items, e positive text, d negative text; H the
   * multiple-choice callback, P the items ticked at first, G a single-choice callback (unused). */
  public static class a_2 {
    public final Context context;
    public CharSequence title, content, positiveText, negativeText;
    public List<CharSequence> items;
    public Integer[] P;
    public Object G;
    public f_2 H;
    public j onPositive, onNegative;

    public a_2(Context context) {
      this.context = context;
    }

    public a_2 f(int title) {
      this.title = context.getText(title);
      return this;
    }

    public a_2 a(int content) {
      this.content = context.getText(content);
      return this;
    }

    public a_2 a(Collection<? extends CharSequence> items) {
      this.items = new ArrayList<>(items);
      return this;
    }

    public a_2 e(int positiveText) {
      this.positiveText = context.getText(positiveText);
      return this;
    }

    public a_2 d(int negativeText) {
      this.negativeText = context.getText(negativeText);
      return this;
    }
  }

  public final a_2 builder;
  public AlertDialog dialog;

  public h_2(a_2 builder) {
    this.builder = builder;
  }

  public void show() {
    AlertDialog.Builder platform = new AlertDialog.Builder(builder.context).setTitle(builder.title);
    boolean[] checked = null;
    if (builder.items != null) {
      CharSequence[] items = builder.items.toArray(new CharSequence[0]);
      checked = new boolean[items.length];
      if (builder.P != null) {
        for (Integer index : builder.P) {
          checked[index] = true;
        }
      }
      boolean[] ticks = checked;
      platform.setMultiChoiceItems(items, checked, (d, which, isChecked) -> ticks[which] = isChecked);
    } else {
      platform.setMessage(builder.content);
    }
    boolean[] ticks = checked;
    if (builder.positiveText != null) {
      platform.setPositiveButton(builder.positiveText, (d, which) -> {
        if (builder.H != null && ticks != null) {
          List<Integer> indices = new ArrayList<>();
          List<CharSequence> texts = new ArrayList<>();
          for (int i = 0; i < ticks.length; i++) {
            if (ticks[i]) {
              indices.add(i);
              texts.add(builder.items.get(i));
            }
          }
          builder.H.a(this, indices.toArray(new Integer[0]), texts.toArray(new CharSequence[0]));
        }
        if (builder.onPositive != null) {
          builder.onPositive.a(this, b_2.POSITIVE);
        }
      });
    }
    if (builder.negativeText != null) {
      platform.setNegativeButton(builder.negativeText, (d, which) -> {
        if (builder.onNegative != null) {
          builder.onNegative.a(this, b_2.NEGATIVE);
        }
      });
    }
    dialog = platform.create();
    dialog.show();
  }

  public void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}

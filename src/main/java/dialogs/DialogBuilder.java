package dialogs;

import android.content.Context;

import java.util.List;

import adapters.DialogAdapter;

/**
 * The older version's (B's) dialog builder (material-dialogs' in B) for a list of items to check:
 * AlertDialogBuilder's title and confirm button, the items (the default adapter holds them) and
 * what is told of the items checked when it is confirmed (multiChoiceCallback). ListDialog shows it.
 */
public class DialogBuilder extends AlertDialogBuilder {

  /** What is told of the items checked (their positions, in order, and texts) as the list is confirmed. */
  public interface MultiChoiceCallback {
    boolean onSelection(ListDialog dialog, Integer[] which, CharSequence[] text);
  }

  public boolean multiChoice;
  public Object singleChoiceCallback;
  public MultiChoiceCallback multiChoiceCallback;
  public DialogAdapter adapter;

  public DialogBuilder(Context context) {
    super(context);
  }

  public void title(int title) {
    this.title = context.getString(title);
  }

  /** The items can be checked, several at once. */
  public void enableMultiChoice() {
    multiChoice = true;
  }

  public void items(List<String> items) {
    adapter = new DialogAdapter(items);
  }
}

/*
 * Shows the builder's adapter items as a checkable list in a platform AlertDialog. The items start
 * checked from selectedIndices, and that list changes as the user toggles items. On confirm, the
 * sorted positions and their texts go to the builder's multiChoiceCallback. show needs the
 * builder's items set first.
 */
package dialogs;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The dialog a DialogBuilder describes (B's material list dialog) on the platform's AlertDialog:
 * its items, those in selectedIndices checked; confirming tells the builder's multiChoiceCallback
 * the items checked.
 */
public class ListDialog {

  public final DialogBuilder builder;
  public ArrayList<Integer> selectedIndices = new ArrayList<>();

  public ListDialog(DialogBuilder builder) {
    this.builder = builder;
  }

  public void show() {
    CharSequence[] items = builder.adapter.items.toArray(new CharSequence[0]);
    boolean[] checked = new boolean[items.length];
    // Each index must lie within the items.
    for (int index : selectedIndices) {
      checked[index] = true;
    }
    new AlertDialog.Builder(builder.context).setTitle(builder.title)
        .setMultiChoiceItems(items, checked, (dialog, which, isChecked) -> {
          // Removing before adding keeps one entry per position: toggling item 2 on, off, on
          // leaves [2].
          selectedIndices.remove(Integer.valueOf(which));
          if (isChecked) {
            selectedIndices.add(which);
          }
        })
        .setPositiveButton(builder.positiveText, (dialog, which) -> {
          // Sorting selectedIndices in place means checks made in the order 3, 0 pass [0, 3].
          Collections.sort(selectedIndices);
          CharSequence[] texts = new CharSequence[selectedIndices.size()];
          for (int i = 0; i < texts.length; i++) {
            texts[i] = items[selectedIndices.get(i)];
          }
          if (builder.multiChoiceCallback != null) {
            builder.multiChoiceCallback.onSelection(this, selectedIndices.toArray(new Integer[0]), texts);
          }
        })
        .setNegativeButton(android.R.string.cancel, null).show();
  }
}

package adapters;

import android.database.DataSetObservable;

import java.util.List;

/**
 * The default adapter of B's list dialogs (dialogs.DialogBuilder): its items, and the observers
 * told when what it shows changed (the items checked).
 */
public class DialogAdapter {

  public final List<String> items;
  public final DataSetObservable observable = new DataSetObservable();

  public DialogAdapter(List<String> items) {
    this.items = items;
  }
}
